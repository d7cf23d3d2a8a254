/*
 * JPA entity for the brand table, keyed by a BrandCode of up to 20 characters. The tests attach
 * one to a counter as its account and expect login to load these rows.
 */
package entity;

import java.io.Serializable;

import javax.persistence.Basic;
import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

@Entity
@Table(name = "brand")
public class Brand implements Serializable {

    private static final long serialVersionUID = 1L;
    @Id
    @Basic(optional = false)
    @Column(name = "BrandCode", nullable = false, length = 20)
    private String brandCode;

    public Brand() {
    }

    public Brand(String brandCode) {
        this.brandCode = brandCode;
    }

}
