/*
 * JPA entity for the area table, identified only by an AreaCode string of at most 20 characters.
 * JPA uses the empty constructor, and callers pass the key to the other.
 */
package entity;

import java.io.Serializable;

import javax.persistence.Basic;
import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

@Entity
@Table(name = "area")
public class Area implements Serializable {

    private static final long serialVersionUID = 1L;
    @Id
    @Basic(optional = false)
    @Column(name = "AreaCode", nullable = false, length = 20)
    private String areaCode;

    public Area() {
    }

    public Area(String areaCode) {
        this.areaCode = areaCode;
    }

}
