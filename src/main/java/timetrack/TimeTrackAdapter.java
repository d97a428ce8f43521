/*
 * Shows tracked time entries in a RecyclerView, diffing submitted lists by entry id for identity
 * and by full equality for content. Rows are created with a shared view holder and item inflater,
 * and each bind writes the entry's clock time plus a status label and icon into the row binding.
 */
package timetrack;

import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;

import viewholder.MemberViewHolder;

import de.miritra.mapp.databinding.ItemTrackedTimeBinding;

import de.miritra.mapp.timetrack.TimeStatus;
import de.miritra.mapp.timetrack.TimeTrackItemInflater;
import de.miritra.staffice.R;

import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.Objects;

public final class TimeTrackAdapter extends ListAdapter {

    public TimeTrackAdapter() {
        super(new DiffUtil.ItemCallback() {
            // Same content: the whole entries are equal.
            @Override
            public boolean areContentsTheSame(Object oldObject, Object newObject) {
                TrackedTime oldItem = (TrackedTime) oldObject;
                TrackedTime newItem = (TrackedTime) newObject;
                // TrackedTime.equals compares id, status and time, so a changed time on the same
                // id redraws the row in place.
                return Objects.equals(oldItem, newItem);
            }

            // Same item: the entries share their id.
            @Override
            public boolean areItemsTheSame(Object oldObject, Object newObject) {
                TrackedTime oldItem = (TrackedTime) oldObject;
                TrackedTime newItem = (TrackedTime) newObject;
                return Objects.equals(oldItem.id, newItem.id);
            }
        });
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        // The view type is ignored, so every row uses the same tracked-time layout.
        return new MemberViewHolder<>(parent, TimeTrackItemInflater.INSTANCE);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        MemberViewHolder holder = (MemberViewHolder) viewHolder;
        TrackedTime timeTrack = (TrackedTime) getCurrentList().get(i);
        // The pattern uses 24-hour hours, so an entry at quarter past two in the afternoon shows
        // as 14:15; a new formatter is built for every bind.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("HH:mm", Locale.getDefault());
        ItemTrackedTimeBinding binding = (ItemTrackedTimeBinding) holder.binding;
        binding.time.setText(simpleDateFormat.format(timeTrack.time));
        TimeStatus timeStatus = timeTrack.status;
        // START and RESUME both show the arrival label and icon; PAUSE and END share the leaving
        // icon but keep different labels. A null status makes this switch throw
        // NullPointerException.
        switch (timeStatus) {
            case START:
            case RESUME:
                TextView textView = binding.status;
                textView.setText(binding.getRoot().getContext().getString(R.string.time_track_comes));
                binding.statusIcon.setImageResource(R.drawable.time_track_status_icon_comes);
                break;
            case PAUSE:
                TextView textView2 = binding.status;
                textView2.setText(binding.getRoot().getContext().getString(R.string.pause));
                binding.statusIcon.setImageResource(R.drawable.time_track_status_icon_goes);
                break;
            case END:
                TextView textView3 = binding.status;
                textView3.setText(binding.getRoot().getContext().getString(R.string.time_track_goes));
                binding.statusIcon.setImageResource(R.drawable.time_track_status_icon_goes);
                break;
        }
    }
}
