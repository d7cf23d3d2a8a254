/*
 * JPA entity for the menu table, keyed by an AccessCode of up to 20 characters. Usergroupaccess
 * rows point at it, and LoginInfo.hasRights matches that code case-sensitively.
 */
package entity;

import java.io.Serializable;

import javax.persistence.Basic;
import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

@Entity
@Table(name = "menu")
public class Menu implements Serializable {

    private static final long serialVersionUID = 1L;
    @Id
    @Basic(optional = false)
    @Column(name = "AccessCode", nullable = false, length = 20)
    private String accessCode;

    public Menu() {
    }

    public Menu(String accessCode) {
        this.accessCode = accessCode;
    }

}
