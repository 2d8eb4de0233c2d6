// Stand-in for the AutoLayout library (com.zhy:autolayout, not served by Maven Central).
// The app's BaseActivity extends it; the app's layouts are written in dp, so no px rescaling is
// done and it is a plain AppCompatActivity.
package com.zhy.autolayout;

import androidx.appcompat.app.AppCompatActivity;

public class AutoLayoutActivity extends AppCompatActivity {
}
