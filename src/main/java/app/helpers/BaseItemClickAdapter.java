package app.helpers;

/** What a row's swipe button does: the swipe helper hands on the position of the row whose button was tapped. */
public abstract class BaseItemClickAdapter {
    public abstract void onItemClick(int position);
}
