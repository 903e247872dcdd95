package app.model;

/** A row of MultiViewAdapter's list type 8: tags separated by ';'. */
public final class TagItem {
    public String tags;
}
