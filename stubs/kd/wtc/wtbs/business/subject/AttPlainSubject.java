// Stand-in for the base module's plain attendance subject: a person and an att file.
package kd.wtc.wtbs.business.subject;

public class AttPlainSubject {

    private Long attPersonId;
    private Long attFileBoid;

    public Long getAttPersonId() { return attPersonId; }
    public void setAttPersonId(Long attPersonId) { this.attPersonId = attPersonId; }
    public Long getAttFileBoid() { return attFileBoid; }
    public void setAttFileBoid(Long attFileBoid) { this.attFileBoid = attFileBoid; }
}
