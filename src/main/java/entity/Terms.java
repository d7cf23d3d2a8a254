/*
 * JPA entity for the terms table, keyed by a TermCode of up to 20 characters. Suppliers reference
 * it, and a counter takes its terms from the chosen supplier.
 */
package entity;

import java.io.Serializable;

import javax.persistence.Basic;
import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

@Entity
@Table(name = "terms")
public class Terms implements Serializable {

    private static final long serialVersionUID = 1L;
    @Id
    @Basic(optional = false)
    @Column(name = "TermCode", nullable = false, length = 20)
    private String termCode;

    public Terms() {
    }

    public Terms(String termCode) {
        this.termCode = termCode;
    }

}
