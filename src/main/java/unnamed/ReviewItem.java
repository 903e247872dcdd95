package unnamed;

/** One product review of the review list (GET /v2/review): author, pros, cons, text, answer, rating, date. */
public final class ReviewItem {
    public String userName;
    public String positives;
    public String negatives;
    public String comment;
    public String answer;
    public String rating;
    public String date;
}
