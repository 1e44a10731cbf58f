#!/bin/bash
# Run by the build (pom.xml, generate-sources): unpacks the support library's AARs, which
# maven-dependency-plugin copied to target/aar, puts their classes into target/classes, makes R
# with Debian's aapt from src/main/res and the AARs' res, and tells Robolectric where the
# resource apk and the manifest are. Robolectric's own AARs (androidx.test) go on the test class path.
set -e
t=target
res=()
pkgs=()
for aar in $t/aar/*.aar; do
    d=$t/aar-x/$(basename "$aar" .aar)
    rm -rf "$d"
    mkdir -p "$d"
    unzip -qo "$aar" -d "$d"
    if [ -f "$d/classes.jar" ]; then unzip -qo "$d/classes.jar" -d $t/classes; fi
    if [ -d "$d/res" ]; then res+=(-S "$d/res"); fi
    pkgs+=($(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml"))
done
for aar in $t/test-aar/*.aar; do
    unzip -p "$aar" classes.jar > $t/test-aar/classes.jar
    unzip -qo $t/test-aar/classes.jar -d $t/test-classes
done
mkdir -p $t/generated-sources/r $t/test-classes/com/android/tools
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" \
    --extra-packages "$(IFS=:; echo "${pkgs[*]}")" \
    -I /usr/share/android-framework-res/framework-res.apk \
    -J $t/generated-sources/r -F $t/resources.ap_
cat > $t/test-classes/com/android/tools/test_config.properties <<END
android_resource_apk=$PWD/$t/resources.ap_
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_custom_package=com.jalsarix.atlanta
END
