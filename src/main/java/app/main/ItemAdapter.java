package app.main;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;

import java.util.ArrayList;

/**
 * Grid adapter: each entry's title, icon, description and amount go into the four views of the
 * item layout, in that order.
 */
public class ItemAdapter extends BaseAdapter {

    public final Context context;
    public ArrayList<ListItem> items;
    public final int layoutId;
    public final int titleId;
    public final int iconId;
    public final int descriptionId;
    public final int amountId;

    public ItemAdapter(Context context, ArrayList<ListItem> items, int layoutId, int titleId, int iconId, int descriptionId, int amountId) {
        this.context = context;
        this.items = items;
        this.layoutId = layoutId;
        this.titleId = titleId;
        this.iconId = iconId;
        this.descriptionId = descriptionId;
        this.amountId = amountId;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public ListItem getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView != null ? convertView : LayoutInflater.from(context).inflate(layoutId, parent, false);
        ListItem item = items.get(position);
        ((TextView) view.findViewById(titleId)).setText(item.title);
        ((TextView) view.findViewById(descriptionId)).setText(item.description);
        ((TextView) view.findViewById(amountId)).setText(item.amount);
        if (!item.icon.isEmpty()) {
            Picasso.with(context).load(item.icon).into((ImageView) view.findViewById(iconId));
        }
        return view;
    }
}
