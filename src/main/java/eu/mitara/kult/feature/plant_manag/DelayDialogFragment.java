/*
 * Inflates a view-bound dialog layout and fills its list from a string array. The dialog closes
 * itself after a pick or a cancel tap. The value it hands on is the row position, not the label
 * text.
 */
package eu.mitara.kult.feature.plant_manag;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import eu.mitara.kult.R;
import eu.mitara.kult.databinding.FragmentDialogDelayBinding;

/**
 * Picks the geofence notification delay from R.array.delays. The chosen index goes to the hosting
 * PlantDetailActivity's onDelayChanged; cancel closes without a choice.
 */
public class DelayDialogFragment extends DialogFragment {

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        FragmentDialogDelayBinding binding = FragmentDialogDelayBinding.inflate(inflater, container, false);

        binding.title.setText(R.string.kswitch_scene_settings_command_action_delay_set_title);
        binding.message.setText(R.string.kswitch_scene_settings_command_action_delay_set_content);
        // Adapter positions match the indexes of R.array.delays, so position 0 is the array's
        // first entry.
        binding.list.setAdapter(new ArrayAdapter<>(requireContext(), android.R.layout.simple_list_item_1,
                getResources().getStringArray(R.array.delays)));
        binding.list.setOnItemClickListener((parent, view, position, id) -> {
            ((PlantDetailActivity) requireActivity()).onDelayChanged.onNext(position);
            // Dismisses only after the position has been emitted.
            dismiss();
        });
        binding.cancelAction.setOnClickListener(v -> dismiss());

        return binding.getRoot();
    }
}
