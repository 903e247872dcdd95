package app.model;

/** One product review as the reviews request returns it (the list of the reviews screen). */
public final class Review {
    public String author;
    public String plus;
    public String minus;
    public String content;
    public String answer;
    public String rating;
    public String created;
}
