/*
 * Holds one withdrawal amount under a Withdrawalsummary and tracks how much of it is paid. The
 * paid part starts at 0 and is filled in by the counter's payment recompute, not by the
 * constructor.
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
@Table(name = "withdrawal")
public class Withdrawal implements Serializable {

    private static final long serialVersionUID = 1L;
    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    @Column(name = "ID")
    private Integer id;
    /**
     * Owning side of the summary link: the SummaryID column is written from this field, so it must
     * be set before persisting, as the constructor does.
     */
    @JoinColumn(name = "SummaryID", referencedColumnName = "ID")
    @ManyToOne
    private Withdrawalsummary withdrawalsummary;
    @Column(name = "Amount")
    private double amount;
    @Column(name = "PaidAmount")
    private double paidAmount;

    public Withdrawal() {
    }

    public Withdrawal(Withdrawalsummary withdrawalsummary, double amount) {
        this.withdrawalsummary = withdrawalsummary;
        this.amount = amount;
    }

    public double getAmount() {
        return amount;
    }

    public double getPaidAmount() {
        return paidAmount;
    }

    public void setPaidAmount(double paidAmount) {
        this.paidAmount = paidAmount;
    }

    /**
     * Unpaid remainder, not stored. For example, 200 with 100 paid gives 100.
     */
    public double getBalance() {
        return amount - paidAmount;
    }

}
