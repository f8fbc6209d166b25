// Stand-in for PickImage's PickSetup (com.github.jrvansuita:PickImage, on JitPack only, not served
// here): where pictures may come from, and whether the system's own screens are used.
package com.vansuita.pickimage.bundle;

import androidx.annotation.NonNull;

import com.vansuita.pickimage.enums.EPickType;

import java.io.Serializable;

public class PickSetup implements Serializable {

    private boolean systemDialog;
    private EPickType[] pickTypes = {EPickType.CAMERA, EPickType.GALLERY};

    @NonNull
    public PickSetup setSystemDialog(boolean systemDialog) {
        this.systemDialog = systemDialog;
        return this;
    }

    @NonNull
    public PickSetup setPickTypes(EPickType... pickTypes) {
        this.pickTypes = pickTypes;
        return this;
    }

    @NonNull
    public EPickType[] getPickTypes() {
        return pickTypes;
    }
}
