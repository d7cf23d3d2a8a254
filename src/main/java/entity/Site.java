/*
 * JPA entity for the site table, keyed by SiteCode, with a one-character status that may not be
 * null. The login test lists an 'A' site for the user and leaves out an 'I' one.
 */
package entity;

import java.io.Serializable;

import javax.persistence.Basic;
import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

@Entity
@Table(name = "site")
public class Site implements Serializable {

    private static final long serialVersionUID = 1L;
    @Id
    @Basic(optional = false)
    @Column(name = "SiteCode", nullable = false, length = 20)
    private String siteCode;
    @Column(name = "Status", nullable = false)
    private char status;

    public Site() {
    }

    public Site(String siteCode, char status) {
        this.siteCode = siteCode;
        this.status = status;
    }

}
