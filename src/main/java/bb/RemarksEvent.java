package bb;

/**
 * Posted when the logged-in user set a remark (a private display name) for another user.
 */
public class RemarksEvent {

    private final String touid;
    private final String remarks;

    public RemarksEvent(String touid, String remarks) {
        this.touid = touid;
        this.remarks = remarks;
    }

    public String getTouid() {
        return touid;
    }

    public String getRemarks() {
        return remarks;
    }
}
