/*
 * Chooses the next of six numbered encoding modes for a character sequence by estimating what each
 * mode would cost to encode the characters from stringId on. chooseMode seeds a cost array that
 * favours currentMode, then adds per-character costs chosen by the class predicates. From the
 * fourth character on it tries an early decision, and at the end of input it takes the cheapest
 * mode. Both decisions read rounded costs from minCost, which also marks the modes tying for the
 * minimum. A last check drops to mode 0 when staying in mode 3 or 4 wouldn't fit the next few
 * characters.
 */
package unnamed;

import java.util.Arrays;

public abstract class EncodingModeSelector {
    /**
     * Rounds each of six costs up into rounded and returns the smallest. numChosen ends with 1
     * exactly where the rounded cost equals that minimum, since each new lower minimum clears
     * earlier marks. Example: {0.5, 1.67, 1.67, 1.67, 1.75, 2.25} gives rounded {1, 2, 2, 2, 2,
     * 3}, returns 1 and marks only index 0.
     */
    public static int minCost(float[] counters, int[] rounded, byte[] numChosen) {
        int minCost = Integer.MAX_VALUE;

        for(int mode = 0; mode < 6; ++mode) {
            int cost = (int)Math.ceil(counters[mode]);
            rounded[mode] = cost;
            if (minCost > cost) {
                minCost = cost;
                Arrays.fill(numChosen, (byte)0);
            }

            if (minCost == cost) {
                ++numChosen[mode];
            }
        }

        return minCost;
    }

    public static int chooseMode(CharSequence mapData, int stringId, int currentMode) {
        int nextMode;
        if (stringId < mapData.length()) {
            float[] mode;
            if (currentMode == 0) {
                // From mode 0, every other mode carries a switch cost of 1 (mode 5 costs 1.25).
                // From any other mode, everything costs one more and currentMode is reset to 0.
                mode = new float[]{0.0F, 1.0F, 1.0F, 1.0F, 1.0F, 1.25F};
            } else {
                mode = new float[]{1.0F, 2.0F, 2.0F, 2.0F, 2.0F, 2.25F};
                mode[currentMode] = 0.0F;
            }

            byte[] charSet = new byte[6];
            int[] charsProcessed = new int[6];
            int numPages = 0;

            lookAhead:
            while(true) {
                int pos = stringId + numPages;
                if (pos == mapData.length()) {
                    Arrays.fill(charSet, (byte)0);
                    Arrays.fill(charsProcessed, 0);
                    // At the end of input, mode 0 wins any tie it is in and a sole cheapest 5, 4,
                    // 2 or 3 is returned. Anything else, including a sole mode 1 or a tie without
                    // mode 0, gives 1.
                    int minCost = minCost(mode, charsProcessed, charSet);
                    nextMode = 1;
                    int unchosenModes = 0;

                    int earlyEnd;
                    for(earlyEnd = 0; earlyEnd < 6; ++earlyEnd) {
                        unchosenModes += charSet[earlyEnd];
                    }

                    if (charsProcessed[0] == minCost) {
                        nextMode = 0;
                    } else if (unchosenModes == 1) {
                        if (charSet[5] > 0) {
                            nextMode = 5;
                        } else if (charSet[4] > 0) {
                            nextMode = 4;
                        } else if (charSet[2] > 0) {
                            nextMode = 2;
                        } else if (charSet[3] > 0) {
                            nextMode = 3;
                        }
                    }
                    break;
                }

                char c = mapData.charAt(pos);
                ++numPages;
                // A digit costs mode 0 half a unit, so two digits share one. Any other character
                // first rounds the cost up, then adds 2 for codes 128–255 or 1 otherwise. Example:
                // "12A" goes 0.5, 1.0, 2.0.
                if (isDigit(c)) {
                    mode[0] += 0.5F;
                } else if (isHighLatin(c)) {
                    mode[0] = (float)Math.ceil(mode[0]);
                    mode[0] += 2.0F;
                } else {
                    mode[0] = (float)Math.ceil(mode[0]);
                    mode[0] += 1.0F;
                }

                // Modes 1, 2 and 3 charge 2/3 per character of their own class, and mode 4 charges
                // 3/4. Off-class characters cost more, most for codes 128–255, and mode 5 pays a
                // flat 1.
                if (isUpperAlnumOrSpace(c)) {
                    mode[1] += 0.6666667F;
                } else if (isHighLatin(c)) {
                    mode[1] += 2.6666667F;
                } else {
                    mode[1] += 1.3333334F;
                }

                if (isLowerAlnumOrSpace(c)) {
                    mode[2] += 0.6666667F;
                } else if (isHighLatin(c)) {
                    mode[2] += 2.6666667F;
                } else {
                    mode[2] += 1.3333334F;
                }

                if (isSpecialOrAlnum(c)) {
                    mode[3] += 0.6666667F;
                } else if (isHighLatin(c)) {
                    mode[3] += 4.3333335F;
                } else {
                    mode[3] += 3.3333333F;
                }

                if (isAsciiPrintable(c)) {
                    mode[4] += 0.75F;
                } else if (isHighLatin(c)) {
                    mode[4] += 4.25F;
                } else {
                    mode[4] += 3.25F;
                }

                mode[5] += 1.0F;
                // Early decisions compare rounded costs in this order. Most tests require the
                // winner to beat its rivals by more than one unit; otherwise scanning continues.
                if (numPages >= 4) {
                    Arrays.fill(charSet, (byte)0);
                    Arrays.fill(charsProcessed, 0);
                    minCost(mode, charsProcessed, charSet);
                    if (charsProcessed[0] < Math.min(charsProcessed[5], Math.min(charsProcessed[1], Math.min(charsProcessed[2], Math.min(charsProcessed[3], charsProcessed[4]))))) {
                        nextMode = 0;
                        break;
                    }

                    if (charsProcessed[5] < charsProcessed[0] || charsProcessed[5] + 1 < Math.min(charsProcessed[1], Math.min(charsProcessed[2], Math.min(charsProcessed[3], charsProcessed[4])))) {
                        nextMode = 5;
                        break;
                    }

                    if (charsProcessed[4] + 1 < Math.min(Math.min(charsProcessed[5], Math.min(charsProcessed[1], Math.min(charsProcessed[2], charsProcessed[3]))), charsProcessed[0])) {
                        nextMode = 4;
                        break;
                    }

                    if (charsProcessed[2] + 1 < Math.min(Math.min(charsProcessed[5], Math.min(charsProcessed[1], Math.min(charsProcessed[4], charsProcessed[3]))), charsProcessed[0])) {
                        nextMode = 2;
                        break;
                    }

                    if (charsProcessed[3] + 1 < Math.min(Math.min(charsProcessed[5], Math.min(charsProcessed[1], Math.min(charsProcessed[4], charsProcessed[2]))), charsProcessed[0])) {
                        nextMode = 3;
                        break;
                    }

                    // Against mode 3, mode 1 wins when strictly cheaper and defers when dearer; on
                    // a tie, the text ahead decides.
                    if (charsProcessed[1] + 1 < Math.min(charsProcessed[0], Math.min(charsProcessed[5], Math.min(charsProcessed[4], charsProcessed[2])))) {
                        if (charsProcessed[1] < charsProcessed[3]) {
                            nextMode = 1;
                            break;
                        }

                        if (charsProcessed[1] == charsProcessed[3]) {
                            // The tie scan starts one past the next unread character and walks
                            // mode-3-class characters. A carriage return, '*' or '>' picks 3,
                            // while anything outside the class or the end of input picks 1.
                            for(int i = stringId + numPages + 1; i < mapData.length(); ++i) {
                                char next = mapData.charAt(i);
                                if (next != '\r' && next != '*' && next != '>') {
                                    if (!isSpecialOrAlnum(next)) {
                                        break;
                                    }
                                } else {
                                    nextMode = 3;
                                    break lookAhead;
                                }
                            }

                            nextMode = 1;
                            break;
                        }
                    }
                }
            }
        } else {
            nextMode = currentMode;
        }

        // Staying in mode 3 needs the next up to three characters all in its class. Staying in
        // mode 4 needs up to four characters in ' ' through '^'. Otherwise mode 0 is returned.
        if (currentMode == 3 && nextMode == 3) {
            int numPages = Math.min(stringId + 3, mapData.length());

            for(int i = stringId; i < numPages; ++i) {
                if (!isSpecialOrAlnum(mapData.charAt(i))) {
                    return 0;
                }
            }

            return nextMode;
        } else if (currentMode == 4 && nextMode == 4) {
            int numPages = Math.min(stringId + 4, mapData.length());

            for(int i = stringId; i < numPages; ++i) {
                if (!isAsciiPrintable(mapData.charAt(i))) {
                    return 0;
                }
            }

            return nextMode;
        } else {
            return nextMode;
        }
    }

    public static boolean isDigit(char c) {
        return c >= '0' && c <= '9';
    }

    public static boolean isAsciiPrintable(char c) {
        // Space through '^' (0x20–0x5E); lowercase letters are excluded.
        return c >= ' ' && c <= '^';
    }

    public static boolean isSpecialOrAlnum(char c) {
        return c == '\r' || c == '*' || c == '>' || c == ' ' || c >= '0' && c <= '9' || c >= 'A' && c <= 'Z';
    }

    public static boolean isUpperAlnumOrSpace(char c) {
        return c == ' ' || c >= '0' && c <= '9' || c >= 'A' && c <= 'Z';
    }

    public static boolean isLowerAlnumOrSpace(char c) {
        return c == ' ' || c >= '0' && c <= '9' || c >= 'a' && c <= 'z';
    }

    public static boolean isHighLatin(char c) {
        return c >= 128 && c <= 255;
    }

    /**
     * Always throws, with the hex code left-padded to four digits, e.g. 0xE9 shows as 0x00e9.
     */
    public static void throwIllegalCharacter(char c) {
        String s = Integer.toHexString(c);
        s = "0000".substring(0, 4 - s.length()) + s;
        throw new IllegalArgumentException("Illegal character: " + c + " (0x" + s + ')');
    }
}
