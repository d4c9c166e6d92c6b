/*
 * Binds a copy of the shape list to rows and turns row taps, check boxes and the row menu into
 * Listener calls. Selection is a set of shape ids shared by all rows: selectAll fills it,
 * clearSelection empties it, and each row's select box edits it. selectionMode decides whether
 * that box shows and whether a row tap toggles it or opens the shape. setCategory and
 * setStatusById change visibility on the shapes themselves.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import app.export.UnitFormatter;
import mapshape.MapShape;
import resources.Ids;
import resources.Layouts;
import resources.Strings;

/**
 * Rows of the history list: a shape's name, its area (areas) or length (routes), a visibility
 * check box, a selection check box shown in selection mode, and a menu of actions.
 */
public class ItemAdapter extends RecyclerView.Adapter<ItemAdapter.ItemHolder> {

    /**
     * Row actions reach the host only through these callbacks.
     */
    public interface Listener {
        void openRoute(MapShape shape);

        void showOnlyRoute(MapShape shape);

        void showProgress();

        void onRouteStatusChanged(MapShape shape);

        void exportGpx(MapShape shape);

        void exportKml(MapShape shape);

        void toggleRouteStatus(MapShape shape);
    }

    /**
     * Caches the row's child views, looked up once per inflated row.
     */
    public static class ItemHolder extends RecyclerView.ViewHolder {
        final CheckBox selectCheckBox;
        final TextView nameText;
        final TextView valueText;
        final CheckBox visibleCheckBox;
        final View moreButton;

        ItemHolder(View itemView) {
            super(itemView);
            selectCheckBox = itemView.findViewById(Ids.select_checkbox);
            nameText = itemView.findViewById(Ids.shape_name);
            valueText = itemView.findViewById(Ids.shape_value);
            visibleCheckBox = itemView.findViewById(Ids.visible_checkbox);
            moreButton = itemView.findViewById(Ids.more_button);
        }
    }

    private final Context context;
    private final Listener listener;
    /**
     * setItems replaces this with a copy, so later changes to the caller's list do not reach the
     * rows until setItems is called again.
     */
    private List<MapShape> items = new ArrayList<>();
    /**
     * Ids, not positions, so a selection survives setItems; the set keeps each id once.
     */
    private final Set<Long> selectedIds = new HashSet<>();
    private boolean selectionMode = false;

    public ItemAdapter(Context context, Listener listener) {
        this.context = context;
        this.listener = listener;
    }

    /**
     * A tap on a row outside selection mode; shows the shape.
     */
    public void onItemClicked(MapShape shape) {
        listener.openRoute(shape);
    }

    public void setItems(List<MapShape> shapes) {
        items = new ArrayList<>(shapes);
        notifyDataSetChanged();
    }

    /**
     * Sets the same visibility value on every listed shape; a row shows it when it is next bound.
     */
    public void setCategory(int visible) {
        for (MapShape shape : items) {
            shape.setVisible(visible);
        }
    }

    /**
     * Every shape with a matching id is updated, so duplicates all change.
     */
    public void setStatusById(long shapeId, int visible) {
        for (MapShape shape : items) {
            if (shape.getShapeId() == shapeId) {
                shape.setVisible(visible);
            }
        }
    }

    /**
     * Turns selection mode on or off, selecting every item to match.
     */
    public void setAllSelected(boolean selected) {
        // The mode is set first, so the notify in selectAll or clearSelection binds rows with the
        // box already shown or hidden.
        selectionMode = selected;
        if (selected) {
            selectAll();
        } else {
            clearSelection();
        }
    }

    public void selectAll() {
        for (MapShape shape : items) {
            selectedIds.add(shape.getShapeId());
        }
        notifyDataSetChanged();
    }

    public void clearSelection() {
        selectedIds.clear();
        notifyDataSetChanged();
    }

    /**
     * Copies the set in its own iteration order, which has no relation to list order; an empty
     * selection gives an empty array.
     */
    public long[] getSelectedIds() {
        long[] ids = new long[selectedIds.size()];
        int i = 0;
        for (Long id : selectedIds) {
            ids[i++] = id;
        }
        return ids;
    }

    @Override
    public ItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView adds the row itself.
        return new ItemHolder(LayoutInflater.from(context).inflate(Layouts.item_shape, parent, false));
    }

    @Override
    public void onBindViewHolder(ItemHolder holder, int position) {
        final MapShape shape = items.get(position);
        UnitFormatter formatter = UnitFormatter.getInstance(context);
        holder.nameText.setText(shape.getName());
        // Areas show their formatted area; every other type shows its formatted length.
        holder.valueText.setText(shape.getType() == MapShape.ShapeType.AREA
                ? formatter.formatArea(shape.getArea()) : formatter.formatLength(shape.getLength()));

        holder.selectCheckBox.setVisibility(selectionMode ? View.VISIBLE : View.GONE);
        // Set before the check state, so a row bound again never reports it for its former shape.
        holder.selectCheckBox.setOnCheckedChangeListener((button, checked) -> {
            if (checked) {
                selectedIds.add(shape.getShapeId());
            } else {
                selectedIds.remove(shape.getShapeId());
            }
        });
        // This fires the listener just installed, which re-adds or removes the same id, so the set
        // is left unchanged.
        holder.selectCheckBox.setChecked(selectedIds.contains(shape.getShapeId()));

        // Only 1 counts as visible; any other value leaves the box unchecked.
        holder.visibleCheckBox.setChecked(shape.getVisible() == 1);
        // A click listener, not a check listener, so binding never triggers the toggle; the box
        // flips itself before the host is called.
        holder.visibleCheckBox.setOnClickListener(view -> listener.toggleRouteStatus(shape));

        holder.itemView.setOnClickListener(view -> {
            if (selectionMode) {
                // toggle fires the select listener above, which updates selectedIds.
                holder.selectCheckBox.toggle();
            } else {
                onItemClicked(shape);
            }
        });

        holder.moreButton.setOnClickListener(view -> showActions(view, shape));
    }

    /**
     * Item ids 0 to 4 double as the menu order; the switch maps them back to Listener calls.
     */
    private void showActions(View anchor, final MapShape shape) {
        PopupMenu popup = new PopupMenu(context, anchor);
        popup.getMenu().add(0, 0, 0, Strings.open);
        popup.getMenu().add(0, 1, 1, Strings.show_only_this);
        popup.getMenu().add(0, 2, 2, Strings.show);
        popup.getMenu().add(0, 3, 3, Strings.export_gpx);
        popup.getMenu().add(0, 4, 4, Strings.export_kml);
        popup.setOnMenuItemClickListener(item -> {
            switch (item.getItemId()) {
                case 0:
                    listener.openRoute(shape);
                    break;
                case 1:
                    listener.showOnlyRoute(shape);
                    break;
                case 2:
                    listener.onRouteStatusChanged(shape);
                    break;
                case 3:
                    listener.exportGpx(shape);
                    break;
                // Id 4, the only one left, exports KML.
                default:
                    listener.exportKml(shape);
                    break;
            }
            return true;
        });
        popup.show();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
