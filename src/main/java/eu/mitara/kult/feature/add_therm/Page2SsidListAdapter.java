/*
 * Shows a list of SSID strings in a RecyclerView and reports taps to the listener given at
 * construction. ListAdapter compares each submitted list against the current one on a background
 * thread using DIFF_CALLBACK. onBindViewHolder then attaches each row's click handler to the SSID
 * bound at that position.
 */
package eu.mitara.kult.feature.add_therm;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import eu.mitara.kult.databinding.ItemAddthermPage2SsidlistBinding;

/**
 * The Wi-Fi networks the thermostat sees; a tap reports the network's SSID.
 */
public class Page2SsidListAdapter extends ListAdapter<String, Page2SsidListAdapter.ViewHolder> {

    public interface OnSsidClicked {
        void onSsidClicked(String ssid);
    }

    /**
     * Each string serves as both identity and content, so a changed SSID shows up as one removal
     * and one insertion rather than a change.
     */
    private static final DiffUtil.ItemCallback<String> DIFF_CALLBACK = new DiffUtil.ItemCallback<String>() {
        @Override
        public boolean areItemsTheSame(@NonNull String oldItem, @NonNull String newItem) {
            return oldItem.equals(newItem);
        }

        @Override
        public boolean areContentsTheSame(@NonNull String oldItem, @NonNull String newItem) {
            return oldItem.equals(newItem);
        }
    };

    private final OnSsidClicked listener;

    public Page2SsidListAdapter(OnSsidClicked listener) {
        super(DIFF_CALLBACK);
        this.listener = listener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(ItemAddthermPage2SsidlistBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        String ssid = getItem(position);
        holder.binding.txtItem.setText(ssid);
        // The lambda captures the SSID read at bind time; a rebind after a list change replaces
        // the listener, so a tap reports the row's current SSID.
        holder.itemView.setOnClickListener(v -> listener.onSsidClicked(ssid));
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final ItemAddthermPage2SsidlistBinding binding;

        ViewHolder(ItemAddthermPage2SsidlistBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
