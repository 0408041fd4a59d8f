/*
 * A value pairing a work id with a numeric state, compared, hashed and printed by both fields.
 */
package app.databinding.pricing;

public final class IdAndState {
    public String workId;
    public int state;

    /**
     * Identical references are equal; otherwise obj must be an IdAndState whose workId matches
     * through f5.i.a and whose state is the same.
     */
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof IdAndState) {
                IdAndState idAndState = (IdAndState) obj;
                if (f5.i.a(this.workId, idAndState.workId) && this.state == idAndState.state) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // workId must be non-null here. For an id hash h and state 2, the result is h * 31 + 2.
        return Integer.hashCode(this.state) + (this.workId.hashCode() * 31);
    }

    /**
     * States 1 to 6 print by name, and any other value prints "null"; state 2 gives
     * IdAndState(id=abc, state=RUNNING).
     */
    public final String toString() {
        StringBuilder t = new StringBuilder("IdAndState(id=")
                .append(this.workId)
                .append(", state=");
        String str;
        switch (this.state) {
            case 1:
                str = "ENQUEUED";
                break;
            case 2:
                str = "RUNNING";
                break;
            case 3:
                str = "SUCCEEDED";
                break;
            case 4:
                str = "FAILED";
                break;
            case 5:
                str = "BLOCKED";
                break;
            case 6:
                str = "CANCELLED";
                break;
            default:
                str = "null";
                break;
        }
        t.append(str);
        return t.append(')').toString();
    }
}
