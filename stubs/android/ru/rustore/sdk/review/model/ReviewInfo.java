package ru.rustore.sdk.review.model;

/**
 * Stand-in for the RuStore review SDK's ReviewInfo (RuStore isn't served): the token of a review
 * flow that requestReviewFlow granted and launchReviewFlow takes.
 */
public final class ReviewInfo {
}
