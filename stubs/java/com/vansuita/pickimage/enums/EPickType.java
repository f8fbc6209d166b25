// Stand-in for PickImage's EPickType (com.github.jrvansuita:PickImage, on JitPack only, not served
// here): where a picture is taken from.
package com.vansuita.pickimage.enums;

public enum EPickType {
    CAMERA, GALLERY
}
