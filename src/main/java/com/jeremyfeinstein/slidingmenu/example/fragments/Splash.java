package com.jeremyfeinstein.slidingmenu.example.fragments;

import android.app.Activity;

/**
 * The app's start screen, which a tapped notification opens. The screen itself belongs to
 * the larger program and is not part of this code.
 */
public class Splash extends Activity {
}
