/*
 * Runs PlantDetailActivity's fine-location feature behind a runtime permission check. If the
 * permission is already held, the feature runs immediately. Otherwise the activity either shows
 * its rationale with a request object or the system prompt is shown directly. The activity must
 * forward its permission results here. A grant then runs the feature, and a denial picks either
 * the never-ask-again callback or the denied callback. The request object holds the activity only
 * weakly, so proceed and cancel do nothing once the activity has been collected.
 */
package eu.mitara.kult.feature.plant_manag;

import androidx.core.app.ActivityCompat;

import java.lang.ref.WeakReference;

import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.PermissionUtils;

final  class PlantDetailActivityPermissionsDispatcher {
  /**
   * Request code used for both the direct request and the one made from proceed. Results carrying
   * any other code fall to the default case and are ignored.
   */
  private static final int REQUEST_REQUIRESFINELOCATION = 0;

  /**
   * The permissions of requiresFineLocation's @NeedsPermission; the location feature runs only when
   * every one is granted.
   */
  private static final String[] PERMISSION_REQUIRESFINELOCATION = new String[] {"android.permission.ACCESS_FINE_LOCATION"};

  private PlantDetailActivityPermissionsDispatcher() {
  }

  static void requiresFineLocationWithPermissionCheck(PlantDetailActivity target) {
    if (PermissionUtils.hasSelfPermissions(target, PERMISSION_REQUIRESFINELOCATION)) {
      target.requiresFineLocation();
    } else {
      // True when the user has refused before without blocking further prompts, so the activity
      // explains the need before the system asks again.
      if (PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_REQUIRESFINELOCATION)) {
        target.fineLocationShowRationale(new PlantDetailActivityRequiresFineLocationPermissionRequest(target));
      } else {
        ActivityCompat.requestPermissions(target, PERMISSION_REQUIRESFINELOCATION, REQUEST_REQUIRESFINELOCATION);
      }
    }
  }

  /**
   * Must be called from the activity's own onRequestPermissionsResult; otherwise a granted
   * permission never starts the feature.
   */
  static void onRequestPermissionsResult(PlantDetailActivity target, int requestCode,
      int[] grantResults) {
    switch (requestCode) {
      case REQUEST_REQUIRESFINELOCATION:
      if (PermissionUtils.verifyPermissions(grantResults)) {
        target.requiresFineLocation();
      } else {
        // After a denial, the absence of a rationale means further prompts are blocked, so the
        // activity is told never to ask again rather than simply that the permission was denied.
        if (!PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_REQUIRESFINELOCATION)) {
          target.fineLocationNeverAskAgain();
        } else {
          target.fineLocationPermissionDenied();
        }
      }
      break;
      default:
      break;
    }
  }

  /**
   * Handed to fineLocationShowRationale so the rationale UI can either continue to the system
   * prompt or treat the request as denied.
   */
  private static final class PlantDetailActivityRequiresFineLocationPermissionRequest implements PermissionRequest {
    private final WeakReference<PlantDetailActivity> weakTarget;

    private PlantDetailActivityRequiresFineLocationPermissionRequest(PlantDetailActivity target) {
      this.weakTarget = new WeakReference<PlantDetailActivity>(target);
    }

    @Override
    public void proceed() {
      PlantDetailActivity target = weakTarget.get();
      // The activity may have been destroyed while the rationale was shown; in that case there is
      // nothing to request for.
      if (target == null) return;
      ActivityCompat.requestPermissions(target, PERMISSION_REQUIRESFINELOCATION, REQUEST_REQUIRESFINELOCATION);
    }

    @Override
    public void cancel() {
      PlantDetailActivity target = weakTarget.get();
      if (target == null) return;
      target.fineLocationPermissionDenied();
    }
  }
}
