/*
 * Mutable name plus a raw item list, both null until assigned.
 */
package app.model;

import java.util.ArrayList;

public final class TextList {
  public String name;
  public ArrayList items;
}
