/*
 * Holds one log record with a level, a tag and a millisecond timestamp. Kind 0 carries a URL
 * payload with a given timestamp, while kind 1 starts an empty StringBuilder that callers fill and
 * that toString prints after a bracketed header.
 */
package unnamed;

import java.io.Serializable;
import java.net.URL;
import java.text.Format;
import java.text.SimpleDateFormat;
import java.util.Locale;

public final class LogEntry {

    public final int kind;

    public final Serializable payload;
    public final int level;
    public final String tag;
    public long timestamp;


    public LogEntry(int level, URL event, long timestamp, String tag) {
        this.kind = 0;
        this.level = level;
        this.payload = event;
        this.timestamp = timestamp;
        this.tag = tag;
    }

    public LogEntry(int level, String tag) {
        this.kind = 1;
        this.payload = new StringBuilder();
        this.timestamp = 0L;
        this.level = level;
        this.tag = tag;
        // The timestamp is taken at construction, so it records when the entry was created, not
        // when it is printed.
        this.timestamp = System.currentTimeMillis();
    }

    @Override
    public String toString() {
        switch (this.kind) {
            case 1:
                StringBuilder sb = new StringBuilder();
                appendHeader(sb);
                sb.append(' ');
                // The payload is read when toString runs, so text appended after construction is
                // included.
                sb.append(((StringBuilder) this.payload).toString());
                return sb.toString();
            default:
                // Kind 0 entries have no custom text and fall back to Object's default form.
                return super.toString();
        }
    }

    public void appendHeader(StringBuilder out) {
        // A new formatter is made on each call, so no formatter instance is shared between
        // threads.
        Format formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.getDefault());
        out.append('[');
        out.append(formatter.format(this.timestamp));
        out.append(' ');
        int i = this.level;
        // Levels 3 to 6 print as D, I, W and E; any other level prints its number, so level 7
        // gives "7" and the header reads like "[time 7/tag]".
        switch (i) {
            case 3:
                out.append("D");
                break;
            case 4:
                out.append("I");
                break;
            case 5:
                out.append("W");
                break;
            case 6:
                out.append("E");
                break;
            default:
                out.append(String.valueOf(i));
                break;
        }
        out.append('/');
        out.append(this.tag);
        out.append(']');
    }
}
