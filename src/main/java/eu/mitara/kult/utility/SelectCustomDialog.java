/*
 * Shows a dialog with a title, a subtitle and a scrolling list of strings. The adapter binds each
 * string by its position, and a tap on a row goes through itemSelected, which closes the dialog
 * and then hands the row's position to the caller's listener. The cancel button only closes the
 * dialog. The items array is kept as given, so its length fixes the number of rows.
 */
package eu.mitara.kult.utility;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.annotation.StringRes;
import androidx.recyclerview.widget.RecyclerView;

import eu.mitara.kult.databinding.DialogSelectCustomBinding;
import eu.mitara.kult.databinding.ItemSelectCustomBinding;

/**
 * A titled list of choices. A tap reports the item's position and closes the dialog; cancel
 * closes it without a report.
 */
public class SelectCustomDialog extends Dialog {

    public interface OnItemSelected {
        void onItemSelected(int position);
    }

    private final String[] items;
    /**
     * Title and subtitle are string resource ids, shown with setText(int) in onCreate, so each
     * must name a string that exists.
     */
    @StringRes
    private final int title;
    @StringRes
    private final int subtitle;
    private final OnItemSelected listener;

    public SelectCustomDialog(@NonNull Activity activity, String[] items, @StringRes int title,
                              @StringRes int subtitle, OnItemSelected listener) {
        super(activity);
        this.items = items;
        this.title = title;
        this.subtitle = subtitle;
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A window feature has to be requested before setContentView. The dialog's own title bar
        // is dropped because the layout shows its own title texts.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        DialogSelectCustomBinding binding = DialogSelectCustomBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        binding.txtTitle.setText(title);
        binding.txtSubtitle.setText(subtitle);
        binding.lstItems.setAdapter(new ItemsAdapter());
        binding.btnCancel.setOnClickListener(v -> dismiss());
    }

    private void itemSelected(int position) {
        // The dialog is closed before the listener runs, so a listener that opens another screen
        // or dialog does so after this one is already going away.
        dismiss();
        listener.onItemSelected(position);
    }

    private class ItemsAdapter extends RecyclerView.Adapter<ItemsAdapter.ViewHolder> {

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new ViewHolder(ItemSelectCustomBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            holder.binding.txtItem.setText(items[position]);
        }

        @Override
        public int getItemCount() {
            return items.length;
        }

        class ViewHolder extends RecyclerView.ViewHolder {
            final ItemSelectCustomBinding binding;

            ViewHolder(ItemSelectCustomBinding binding) {
                super(binding.getRoot());
                this.binding = binding;
                // The position is read when the row is tapped, not when it was bound, so it
                // matches the row's current place in the list.
                binding.getRoot().setOnClickListener(v -> itemSelected(getAdapterPosition()));
            }
        }
    }
}
