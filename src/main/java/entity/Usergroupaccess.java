/*
 * Each row pairs a plain group-code string with a Menu entry and a status. Only 'A' rows for the
 * user's group count, so in the login test neither an 'I' row nor another group's row grants
 * anything.
 */
package entity;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.Table;

/**
 * One access code granted to a user group; LoginInfo reads the active ones ('A').
 */
@Entity
@Table(name = "usergroupaccess")
public class Usergroupaccess implements Serializable {

    private static final long serialVersionUID = 1L;
    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    @Column(name = "ID")
    private Integer id;
    /**
     * Not a foreign key: it is matched as text against User.groupCode.
     */
    @Column(name = "GroupCode")
    private String groupCode;
    @JoinColumn(name = "AccessCode", referencedColumnName = "AccessCode")
    @ManyToOne
    private Menu accessCode;
    @Column(name = "Status", nullable = false)
    private char status;

    public Usergroupaccess() {
    }

    public Usergroupaccess(String groupCode, Menu accessCode, char status) {
        this.groupCode = groupCode;
        this.accessCode = accessCode;
        this.status = status;
    }

}
