package com.jalsarix.atlanta;

/** The Sunday live page (주일 라이브): the text of the week's img/menu1/stext.txt. */
public class Text2_sermon extends Text2 {

    public Text2_sermon() {
        title = "주일 라이브";
        fileName = "stext.txt";
    }
}
