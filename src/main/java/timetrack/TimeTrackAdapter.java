package timetrack;

import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.u_2;

import viewholder.MemberViewHolder;

import app.ui.binding.ChatRoomListItemBinding;

import de.miritra.mapp.timetrack.TimeStatus;
import de.miritra.mapp.timetrack.TimeTrackAdapter$onCreateViewHolder$1;
import de.miritra.staffice.R;

import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.Objects;

/**
 * List adapter for TrackedTime rows. Updates are diffed by the callback below, so TrackedTime
 * equality decides which rows redraw.
 */
public final class TimeTrackAdapter extends u_2 {

    public TimeTrackAdapter() {
        super(new androidx.recyclerview.widget.n_2.e_2() {
            // Same content: the whole entries are equal.
            @Override
            public boolean a(Object oldObject, Object newObject) {
                TrackedTime oldItem = (TrackedTime) oldObject;
                TrackedTime newItem = (TrackedTime) newObject;
                return Objects.equals(oldItem, newItem);
            }

            // Same item: the entries share their id.
            @Override
            public boolean b(Object oldObject, Object newObject) {
                // Identity is the id alone, so a changed status or time under the same id counts
                // as a content change, not a new item.
                TrackedTime oldItem = (TrackedTime) oldObject;
                TrackedTime newItem = (TrackedTime) newObject;
                return Objects.equals(oldItem.id, newItem.id);
            }
        });
    }

    @Override
    public RecyclerView.b0_2 i(ViewGroup parent, int i) {
        return new MemberViewHolder<>(parent, TimeTrackAdapter$onCreateViewHolder$1.INSTANCE);
    }

    /**
     * Binds row i: the subtitle shows the time in 24-hour HH:mm under the default locale, e.g.
     * 14:05, and the title and icon follow the status.
     */
    @Override
    public void h(RecyclerView.b0_2 viewHolder, int i) {
        MemberViewHolder holder = (MemberViewHolder) viewHolder;
        TrackedTime timeTrack = (TrackedTime) d.f.get(i);
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("HH:mm", Locale.getDefault());
        ChatRoomListItemBinding binding = (ChatRoomListItemBinding) holder.binding;
        binding.subtitle.setText(simpleDateFormat.format(timeTrack.time));
        TimeStatus timeStatus = timeTrack.status;
        switch (timeStatus) {
            // START and RESUME both show the arriving title and icon.
            case START:
            case RESUME:
                TextView textView = binding.title;
                textView.setText(binding.root.getContext().getString(R.string.time_track_comes));
                binding.icon.setImageResource(R.drawable.time_track_status_icon_comes);
                break;
            // PAUSE shares the leaving icon with END but has its own title.
            case PAUSE:
                TextView textView2 = binding.title;
                textView2.setText(binding.root.getContext().getString(R.string.pause));
                binding.icon.setImageResource(R.drawable.time_track_status_icon_goes);
                break;
            case END:
                TextView textView3 = binding.title;
                textView3.setText(binding.root.getContext().getString(R.string.time_track_goes));
                binding.icon.setImageResource(R.drawable.time_track_status_icon_goes);
                break;
        }
    }
}
