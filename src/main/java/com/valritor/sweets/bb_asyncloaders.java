/*
 * Starts an async image load at once for the given path, frame count and flags, with onComplete
 * attached.
 */
package com.valritor.sweets;

class bb_asyncloaders {
    public static void g_LoadImageAsync(String path, int frames, int flags, c_IOnLoadImageComplete onComplete) {
        new c_AsyncImageLoader().m_AsyncImageLoader_new(path, frames, flags, onComplete).Start();
    }
}
