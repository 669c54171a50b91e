/*
 * A callback for a tap on a list row, giving the row's position and its item.
 */
package core.vpn.app.base;

public interface OnItemClickListener<T> {
    void onItemClick(int position, T item);
}
