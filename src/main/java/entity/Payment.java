/*
 * Records one payment made on a counter, linked by its CounterNo. Counter.recomputePayments totals
 * these paid amounts, so payments of 100 and 250 give the counter 350 paid in CounterTest.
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

@Entity
@Table(name = "payment")
public class Payment implements Serializable {

    private static final long serialVersionUID = 1L;
    /**
     * Both constructors leave this null; the database assigns it on insert.
     */
    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    @Column(name = "ID")
    private Integer id;
    @JoinColumn(name = "CounterNo", referencedColumnName = "CounterNo")
    @ManyToOne
    private Counter counterNo;
    @Column(name = "PaidAmount")
    private double paidAmount;

    public Payment() {
    }

    public Payment(Counter counterNo, double paidAmount) {
        this.counterNo = counterNo;
        this.paidAmount = paidAmount;
    }

    public double getPaidAmount() {
        return paidAmount;
    }

}
