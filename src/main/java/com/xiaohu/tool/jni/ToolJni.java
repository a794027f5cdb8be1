/*
 * Holds one static listener, which each setListen call replaces, and forwards every sendMessage
 * call to it.
 */
package com.xiaohu.tool.jni;

/** The Java side of the game's JNI bridge: hands each native message on to the listener. */
public class ToolJni {
    private static JniBack listen;

    public static void setListen(JniBack back) {
        listen = back;
    }

    /** Called by the game's native code. */
    public static void sendMessage(String msg, int id) {
        // Throws NullPointerException until setListen has run.
        listen.JniRevMessage(msg, id);
    }
}
