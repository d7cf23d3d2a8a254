/*
 * Groups withdrawals under a counter together with a discount. Persisting, merging or refreshing
 * the summary carries over to its withdrawal list.
 */
package entity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import javax.persistence.CascadeType;
import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.OneToMany;
import javax.persistence.Table;

/**
 * The withdrawals a counter covers; its discount is paid into them along with the payments.
 */
@Entity
@Table(name = "withdrawalsummary")
public class Withdrawalsummary implements Serializable {

    private static final long serialVersionUID = 1L;
    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    @Column(name = "ID")
    private Integer id;
    @JoinColumn(name = "CounterNo", referencedColumnName = "CounterNo")
    @ManyToOne
    private Counter counterNo;
    /**
     * Added to the counter's payments when withdrawals are filled: 350 paid plus a discount of 50
     * gives 400, which fills a 300 withdrawal and puts 100 on the next.
     */
    @Column(name = "Discount")
    private double discount;
    /**
     * Inverse side: adding here does not set the foreign key, so each Withdrawal also needs this
     * summary passed to its constructor. Removals are not cascaded.
     */
    @OneToMany(cascade = {CascadeType.PERSIST, CascadeType.MERGE, CascadeType.REFRESH}, mappedBy = "withdrawalsummary")
    private List<Withdrawal> withdrawalList = new ArrayList<Withdrawal>();

    public Withdrawalsummary() {
    }

    public Withdrawalsummary(Counter counterNo, double discount) {
        this.counterNo = counterNo;
        this.discount = discount;
    }

    public double getDiscount() {
        return discount;
    }

    public List<Withdrawal> getWithdrawalList() {
        return withdrawalList;
    }

}
