// Stand-in for PickImage's PickResult (com.github.jrvansuita:PickImage, on JitPack only, not served
// here): the picked picture, as a Uri a ContentResolver opens.
package com.vansuita.pickimage.bean;

import android.net.Uri;

import androidx.annotation.NonNull;

public class PickResult {

    private final Uri uri;

    public PickResult(@NonNull Uri uri) {
        this.uri = uri;
    }

    @NonNull
    public Uri getUri() {
        return uri;
    }
}
