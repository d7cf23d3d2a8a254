/*
 * JPA entity for a supplier, keyed by SupplierCode, with a many-to-one link to its payment terms
 * through the TermCode column.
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
@Table(name = "supplier")
public class Supplier implements Serializable {

    private static final long serialVersionUID = 1L;
    @Id
    @Basic(optional = false)
    @Column(name = "SupplierCode", nullable = false, length = 20)
    private String supplierCode;
    @JoinColumn(name = "TermCode", referencedColumnName = "TermCode")
    @ManyToOne
    private Terms termCode;

    public Supplier() {
    }

    public Supplier(String supplierCode, Terms termCode) {
        this.supplierCode = supplierCode;
        this.termCode = termCode;
    }

    /**
     * This is read when a supplier is set on a counter: CounterTest expects the counter's term
     * code to become this same Terms instance.
     */
    public Terms getTermCode() {
        return termCode;
    }

}
