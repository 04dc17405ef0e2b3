/*
 * Application subclass with no members, so the platform's default Application behaviour applies.
 */
package com.norsaro.ultraman;

import android.app.Application;

public class MyApplication extends Application {
}
