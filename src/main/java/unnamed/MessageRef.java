package unnamed;

/** The message text of a notification row, handed to its click listener (TemplateAdapter viewType 7). */
public final class MessageRef {
    public String value;
}
