/*
 * JPA entity for a login user. Its code is stamped as the creator of new entities, its group code
 * selects access rights, and its site becomes a new counter's site.
 */
package entity;

import java.io.Serializable;

import javax.persistence.Basic;
import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.Table;

@Entity
@Table(name = "user")
public class User implements Serializable {

    private static final long serialVersionUID = 1L;
    /**
     * Limited to 15 characters, shorter than the other codes here. BaseEntity.create copies it
     * into createdID.
     */
    @Id
    @Basic(optional = false)
    @Column(name = "UserCode", nullable = false, length = 15)
    private String userCode;
    /**
     * This is plain text, not a relation; it is compared with Usergroupaccess.groupCode to find
     * the user's rights.
     */
    @Column(name = "GroupCode")
    private String groupCode;
    @JoinColumn(name = "SiteCode", referencedColumnName = "SiteCode")
    @ManyToOne
    private Site siteCode;

    public User() {
    }

    public User(String userCode, String groupCode, Site siteCode) {
        this.userCode = userCode;
        this.groupCode = groupCode;
        this.siteCode = siteCode;
    }

    public String getUserCode() {
        return userCode;
    }

    public String getGroupCode() {
        return groupCode;
    }

    public Site getSiteCode() {
        return siteCode;
    }

}
