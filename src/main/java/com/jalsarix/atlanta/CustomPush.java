package com.jalsarix.atlanta;

/** The admin push screen as TabMenu2_2 opens it, after its check of the admin phone numbers. */
public class CustomPush extends Frontpush {
}
