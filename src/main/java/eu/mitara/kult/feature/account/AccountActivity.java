/*
 * Account screen showing the signed-in user's name and email and a list of owned plants together
 * with the users they are shared with. The plant, user-property and thermostat lists come from
 * intent extras and are forwarded unchanged to the change-password and invite screens. onCreate
 * loads the user detail, then reads the stored user through UserViewModel to fill the header. Each
 * onResume calls refresh, whose share list arrives through Common.onShareWithChanged into
 * updateShared. Removal requests arrive through Common.onRemoveShareWithChanged, are confirmed in
 * a dialog, and call refresh again on success.
 */
package eu.mitara.kult.feature.account;

import android.os.Bundle;
import android.os.Parcelable;
import android.util.Pair;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.google.android.material.snackbar.Snackbar;

import eu.mitara.kult.R;
import eu.mitara.kult.adapter.InviteUserAdapter;
import eu.mitara.kult.database.Injection;
import eu.mitara.kult.database.entities.PlantEntity;
import eu.mitara.kult.database.entities.ThermostatEntity;
import eu.mitara.kult.database.entities.UserEntity;
import eu.mitara.kult.database.entities.UserPropertiesEntity;
import eu.mitara.kult.database.model.UserViewModel;
import eu.mitara.kult.feature.BaseActivity;
import eu.mitara.kult.http.helper.InvitationHelper;
import eu.mitara.kult.http.helper.UserHelper;
import eu.mitara.kult.http.helper.UsersHelper;
import eu.mitara.kult.http.model.PlantDetailRespModel;
import eu.mitara.kult.http.model.UsersShareWithDataRespModel;
import eu.mitara.kult.utility.Common;
import eu.mitara.kult.utility.Utility;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableCompletableObserver;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import retrofit2.HttpException;

import timber.log.Timber;

public class AccountActivity extends BaseActivity implements View.OnClickListener {


    /**
     * Holds the share rows; updateShared replaces its contents.
     */
    public InviteUserAdapter mAdapter;

    @BindView(R.id.txt_account_name)
    TextView textViewAccountName;



    @BindView(R.id.txt_account_mail)
    TextView textViewAccountMail;

    @BindView(R.id.lil_account)
    LinearLayout linearLayoutAccount;

    @BindView(R.id.ibt_change_pwd)
    ImageButton imageButtonChangePwd;

    @BindView(R.id.rev_invited)
    RecyclerView recyclerViewInvited;
    /**
     * Set only by setUser, so it is null until the user load completes, and bundles built before
     * then carry null.
     */
    private UserEntity userEntity;
    /**
     * These three lists come from intent extras and are passed on to later screens unchanged.
     */
    private List<PlantEntity> plantEntities;
    private List<UserPropertiesEntity> userPropertiesEntities;
    private List<ThermostatEntity> thermostatEntities;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setLayout(R.layout.activity_account);
        // The launching screen must supply extras with these three keys; the lists come back as
        // ArrayLists, which the later casts in onClick and inviteUser rely on.
        Bundle b = getIntent().getExtras();
        plantEntities = b.getParcelableArrayList("BUNDLE_PLANTS_KEY");
        userPropertiesEntities = b.getParcelableArrayList("BUNDLE_USER_PROPERTIES_ENTITIES_KEY");
        thermostatEntities= b.getParcelableArrayList("BUNDLE_THERMOSTATS_KEY");
        // The user detail request runs on the io scheduler. Only after it completes is the stored
        // user read through the view model, so the header shows the loaded data.
        addDisposable(new UserHelper().getUserDetail()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableCompletableObserver() {
                    @Override
                    public void onComplete() {
                        UserViewModel nVM = ViewModelProviders.of(AccountActivity.this, Injection.provideUserViewModelFactory()).get(UserViewModel.class);
                        addDisposable(nVM.getUser()
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(AccountActivity.this::setUser));

                    }
                    @Override
                    public void onError(Throwable e) {
                        loadingStop();
                        // A 401 response shows err_retreive_user; any other error is logged and
                        // shown as a connection error.
                        if(e instanceof HttpException && ((HttpException) e).code() == 401)
                            showError(R.string.err_retreive_user,Snackbar.LENGTH_LONG);
                        else {
                            Timber.e(e,"Connection generic error");
                            showError(R.string.err_api_connection,Snackbar.LENGTH_LONG);
                        }
                    }
                }));

        // The share list arrives here, not through refresh's completable, whose onComplete is
        // empty.
        addDisposable(Common.onShareWithChanged.subscribe(this::updateShared));
        // Each removal request is a pair of strings, passed in order as the two arguments of
        // InvitationHelper.removeInvitation.
        addDisposable(Common.onRemoveShareWithChanged.subscribe(this::removeInvitation));

        imageButtonChangePwd.setOnClickListener(this);
        mAdapter = new InviteUserAdapter();
        recyclerViewInvited.setLayoutManager(new LinearLayoutManager(this));
        recyclerViewInvited.setAdapter(mAdapter);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so returning from InviteUserActivity reloads the list.
        refresh();
    }

    /**
     * Shows the overlay; it is hidden either in onError or when updateShared handles the emitted
     * list.
     */
    final void refresh(){
        loadingStart(R.string.lbl_generic_wait,null);
        addDisposable(
                new UsersHelper().getShareWith()
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeWith(new DisposableCompletableObserver() {
                            @Override
                            public void onComplete() { }
                            @Override
                            public void onError(Throwable e) {
                                loadingStop();
                                if(e instanceof HttpException && ((HttpException) e).code() == 401)
                                    showError(R.string.err_retreive_user,Snackbar.LENGTH_LONG);
                                else {
                                    Timber.e(e,"Connection generic error");
                                    showError(R.string.err_api_connection,Snackbar.LENGTH_LONG);
                                }
                            }
                        })
        );

    }

    /**
     * Keeps only entries for plants the user owns, adds an empty entry for each owned plant with
     * no share, and sorts by plant name. For example, if the user owns A and B and the list has
     * entries for A and for an unowned C, the result is [A's entry, placeholder for B].
     */
    private void updateShared(List<UsersShareWithDataRespModel> sharedWithList){
        List<UsersShareWithDataRespModel> newShared = new ArrayList<>();
        for(UsersShareWithDataRespModel sw:sharedWithList){
            if(Utility.isPlantOwner(sw.plantDetailRespModel.id,userPropertiesEntities))
                newShared.add(sw);
        }
        // Owned plants without any share still get an entry
        for(PlantEntity plantEntity : plantEntities){
            if(Utility.isPlantOwner(plantEntity.id,userPropertiesEntities)){
                boolean found = false;
                // Linear search; it matches on plant id only, so one existing entry is enough to
                // skip the placeholder.
                for(UsersShareWithDataRespModel n: newShared){
                    if(plantEntity.id.equals(n.plantDetailRespModel.id)){
                        found = true;
                        break;
                    }
                }
                if(!found){
                    // The placeholder carries only plant details built from the PlantEntity, so
                    // the row shows a plant with no share data.
                    UsersShareWithDataRespModel usersShareWithDataRespModel = new UsersShareWithDataRespModel();
                    usersShareWithDataRespModel.plantDetailRespModel = new PlantDetailRespModel(plantEntity);
                    newShared.add(usersShareWithDataRespModel);
                }
            }
        }
        // String.compareTo is case-sensitive, so uppercase names sort before lowercase ones.
        Collections.sort(newShared,(n,o) -> n.plantDetailRespModel.name.compareTo(o.plantDetailRespModel.name));
        // Posts to the UI thread because this subscription sets no scheduler of its own.
        runOnUiThread(() -> mAdapter.notifyDataSetChanged(newShared));
        loadingStop();
    }


    private void setUser(UserEntity userEntity) {
        this.userEntity = userEntity;
        // Joins first and last name with one space.
        textViewAccountName.setText(String.format("%s %s",userEntity.firstName ,userEntity.lastName));
        textViewAccountMail.setText(userEntity.email);
    }

    @Override
    public void onClick(View v) {
        // The bundle carries the user and the three lists, and only a click on the change-password
        // button opens a new screen.
        Bundle b = new Bundle();
        b.putParcelable("BUNDLE_USER_ENTITY_KEY", userEntity);
        b.putParcelableArrayList("BUNDLE_PLANTS_KEY", (ArrayList<? extends Parcelable>) plantEntities);
        b.putParcelableArrayList("BUNDLE_USER_PROPERTIES_ENTITIES_KEY", (ArrayList<? extends Parcelable>) userPropertiesEntities);
        b.putParcelableArrayList("BUNDLE_THERMOSTATS_KEY", (ArrayList<? extends Parcelable>) thermostatEntities);
        if (v.getId() == imageButtonChangePwd.getId()) {
            goTo(ChangePasswordActivity.class, b);
        }
    }

    /**
     * Same bundle as onClick plus the plant id, passed to InviteUserActivity.
     */
    public void inviteUser(String plantId) {
        Bundle b = new Bundle();
        b.putString("BUNDLE_PLANT_ID_KEY",plantId);
        b.putParcelable("BUNDLE_USER_ENTITY_KEY", userEntity);
        b.putParcelableArrayList("BUNDLE_PLANTS_KEY", (ArrayList<? extends Parcelable>) plantEntities);
        b.putParcelableArrayList("BUNDLE_USER_PROPERTIES_ENTITIES_KEY", (ArrayList<? extends Parcelable>) userPropertiesEntities);
        b.putParcelableArrayList("BUNDLE_THERMOSTATS_KEY", (ArrayList<? extends Parcelable>) thermostatEntities);
        goTo(InviteUserActivity.class, b);
    }

    private void removeInvitation(Pair<String, String>mailPlantId) {
        // Only the positive action is wired; the negative listener and both button texts are
        // passed as null. A successful removal calls refresh to reload the list.
        askConfirm(R.string.app_name, R.string.msg_confirm_remove, (di,i) ->
                addDisposable(new InvitationHelper()
                        .removeInvitation(mailPlantId.first,mailPlantId.second)
                        .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                        .subscribeWith(new DisposableCompletableObserver() {
                            @Override
                            public void onComplete() {
                                refresh();
                            }

                            @Override
                            public void onError(Throwable e) {
                                loadingStop();
                                if(e instanceof HttpException && ((HttpException) e).code() == 401)
                                    showError(R.string.err_retreive_user,Snackbar.LENGTH_LONG);
                                else {
                                    Timber.e(e,"Connection generic error");
                                    showError(R.string.err_api_connection,Snackbar.LENGTH_LONG);
                                }
                            }
                        })),null,null,null);
    }
}
