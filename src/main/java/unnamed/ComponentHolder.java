/*
 * Holds an EmojiSource fixed at construction, plus two volatile fields that other code assigns
 * later.
 */
package unnamed;

public final class ComponentHolder {
    public volatile ChatMainBinding loader;
    public final EmojiSource mEmojiCompat;
    public volatile DrugstoreSortFilterBinding updater;

    public ComponentHolder(EmojiSource emojiCompat) {
        this.mEmojiCompat = emojiCompat;
    }
}
