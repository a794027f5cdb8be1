/*
 * The callback that ToolJni.sendMessage calls directly, on the native caller's thread.
 */
package com.xiaohu.tool.jni;

/** Receives the messages that the game's native code sends, each with its id. */
public interface JniBack {
    void JniRevMessage(String msg, int id);
}
