// Stand-in for PickImage's IPickResult (com.github.jrvansuita:PickImage, on JitPack only, not
// served here).
package com.vansuita.pickimage.listeners;

import com.vansuita.pickimage.bean.PickResult;

public interface IPickResult {
    void onPickResult(PickResult result);
}
