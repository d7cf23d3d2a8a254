/*
 * JPA entity for the customer table, keyed by a CustomerCode of up to 20 characters. CounterTest
 * shows a counter of type CR reporting "Customer is required." while none is set.
 */
package entity;

import java.io.Serializable;

import javax.persistence.Basic;
import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

@Entity
@Table(name = "customer")
public class Customer implements Serializable {

    private static final long serialVersionUID = 1L;
    @Id
    @Basic(optional = false)
    @Column(name = "CustomerCode", nullable = false, length = 20)
    private String customerCode;

    public Customer() {
    }

    public Customer(String customerCode) {
        this.customerCode = customerCode;
    }

}
