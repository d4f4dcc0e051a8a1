package com.facebook.widget;

/**
 * Stand-in for the Facebook SDK 3.x WebDialog: the code only keeps a field of this type.
 */
public class WebDialog {
}
