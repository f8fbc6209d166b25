// Stand-in for PickImage's PickImageDialog (com.github.jrvansuita:PickImage, on JitPack only, not
// served here). Shown in a FragmentManager, it opens the system's camera or gallery through an
// intent (a chooser offering both when both are set up; only the system screens are there, which
// is what setSystemDialog(true) asks for), asking for the camera permission first where the app
// declares it, and hands the picture back as a PickResult to the listener, then goes away. A
// camera's picture comes back as the Uri it gives or, failing that, as its thumbnail saved in the
// cache folder. A cancelled or failed pick reports nothing.
package com.vansuita.pickimage.dialog;

import android.Manifest;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.vansuita.pickimage.bean.PickResult;
import com.vansuita.pickimage.bundle.PickSetup;
import com.vansuita.pickimage.enums.EPickType;
import com.vansuita.pickimage.listeners.IPickResult;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.Arrays;
import java.util.List;

import timber.log.Timber;

public class PickImageDialog extends DialogFragment {

    private static final String TAG = "PickImageDialog";
    private static final String ARG_SETUP = "com.vansuita.pickimage.SETUP";
    private static final String STATE_LAUNCHED = "com.vansuita.pickimage.LAUNCHED";

    private PickSetup setup;
    private IPickResult onPickResult;
    private boolean launched;

    private final ActivityResultLauncher<Intent> pickLauncher =
            registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), this::onPicked);
    private final ActivityResultLauncher<String> cameraPermissionLauncher =
            registerForActivityResult(new ActivityResultContracts.RequestPermission(), granted -> {
                if (granted) {
                    launch();
                } else {
                    Timber.w("%s: camera permission denied", TAG);
                    dismissAllowingStateLoss();
                }
            });

    @NonNull
    public static PickImageDialog build(@NonNull PickSetup setup) {
        PickImageDialog dialog = new PickImageDialog();
        Bundle args = new Bundle();
        args.putSerializable(ARG_SETUP, setup);
        dialog.setArguments(args);
        return dialog;
    }

    @NonNull
    public PickImageDialog setOnPickResult(@Nullable IPickResult onPickResult) {
        this.onPickResult = onPickResult;
        return this;
    }

    @NonNull
    public PickImageDialog show(@NonNull FragmentManager fragmentManager) {
        show(fragmentManager, TAG);
        return this;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only the system's screens are shown, so this fragment has no window of its own.
        setShowsDialog(false);
        setup = (PickSetup) requireArguments().getSerializable(ARG_SETUP);
        launched = savedInstanceState != null && savedInstanceState.getBoolean(STATE_LAUNCHED);
    }

    @Override
    public void onStart() {
        super.onStart();
        if (!launched) {
            launched = true;
            if (types().contains(EPickType.CAMERA) && needsCameraPermission()) {
                cameraPermissionLauncher.launch(Manifest.permission.CAMERA);
            } else {
                launch();
            }
        }
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putBoolean(STATE_LAUNCHED, launched);
    }

    private List<EPickType> types() {
        return Arrays.asList(setup.getPickTypes());
    }

    /** The camera needs the permission only when the app declares it. */
    private boolean needsCameraPermission() {
        Context context = requireContext();
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
            return false;
        }
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), PackageManager.GET_PERMISSIONS);
            return info.requestedPermissions != null && Arrays.asList(info.requestedPermissions).contains(Manifest.permission.CAMERA);
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    private void launch() {
        boolean camera = types().contains(EPickType.CAMERA);
        boolean gallery = types().contains(EPickType.GALLERY);
        Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        Intent galleryIntent = new Intent(Intent.ACTION_GET_CONTENT)
                .setType("image/*")
                .addCategory(Intent.CATEGORY_OPENABLE);
        Intent intent;
        if (camera && gallery) {
            intent = Intent.createChooser(galleryIntent, null)
                    .putExtra(Intent.EXTRA_INITIAL_INTENTS, new Intent[] {cameraIntent});
        } else if (camera) {
            intent = cameraIntent;
        } else {
            intent = galleryIntent;
        }
        try {
            pickLauncher.launch(intent);
        } catch (ActivityNotFoundException e) {
            Timber.w(e, "%s: no app to pick an image", TAG);
            dismissAllowingStateLoss();
        }
    }

    private void onPicked(ActivityResult result) {
        Intent data = result.getData();
        Uri uri = null;
        if (result.getResultCode() == Activity.RESULT_OK && data != null) {
            uri = data.getData();
            if (uri == null && data.getExtras() != null && data.getExtras().get("data") instanceof Bitmap) {
                uri = saveThumbnail((Bitmap) data.getExtras().get("data"));
            }
        }
        IPickResult listener = onPickResult;
        dismissAllowingStateLoss();
        if (uri == null) {
            Timber.d("%s: nothing picked (result %d)", TAG, result.getResultCode());
        } else if (listener != null) {
            listener.onPickResult(new PickResult(uri));
        }
    }

    @Nullable
    private Uri saveThumbnail(Bitmap bitmap) {
        File folder = new File(requireContext().getCacheDir(), "pickimage");
        File file = new File(folder, "camera_" + System.currentTimeMillis() + ".jpg");
        if (!folder.isDirectory() && !folder.mkdirs()) {
            Timber.w("%s: cannot make %s", TAG, folder);
            return null;
        }
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
        } catch (IOException e) {
            Timber.w(e, "%s: cannot save the camera picture", TAG);
            return null;
        }
        return Uri.fromFile(file);
    }
}
