/*
 * Maps one row of the counter table, linking a customer or supplier, site, area, users, payments
 * and withdrawal summaries, plus money fields derived from them. Most setters announce changes
 * through changeSupport, and several cascade. setAmount refreshes the withholding tax,
 * setTaxAmount also announces totalAmount, and setSupplierCode copies the supplier's term.
 * setPaidAmount sums the payments and then calls reassignPayments to spread that total over the
 * withdrawals. New instances take their preparer and site from LoginInfo, so LoginInfo.setUser has
 * to run before any Counter is built.
 */
package entity;

import common.LoginInfo;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.persistence.Basic;
import javax.persistence.CascadeType;
import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.OneToMany;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

@Entity
@Table(name = "counter")
public class Counter extends BaseEntity implements Serializable {

    private static final long serialVersionUID = 1L;
    @Id
    @Basic(optional = false)
    @Column(name = "CounterNo", nullable = false, length = 20)
    private String counterNo;
    @Column(name = "DocumentNo")
    private String documentNo;
    @Basic(optional = false)
    @Column(name = "CounterDate", nullable = false)
    @Temporal(TemporalType.DATE)
    private Date counterDate;
    @Basic(optional = false)
    @Column(name = "CreatedID", nullable = false, length = 15)
    private String createdID;
    @Basic(optional = false)
    @Column(name = "CreatedDate", nullable = false)
    @Temporal(TemporalType.TIMESTAMP)
    private Date createdDate;
    @Column(name = "UpdatedID", length = 15)
    private String updatedID;
    @Column(name = "UpdatedDate")
    @Temporal(TemporalType.TIMESTAMP)
    private Date updatedDate;
    @JoinColumn(name = "CustomerCode", referencedColumnName = "CustomerCode")
    @ManyToOne
    private Customer customerCode;
    @JoinColumn(name = "SupplierCode", referencedColumnName = "SupplierCode")
    @ManyToOne
    private Supplier supplierCode;
    @JoinColumn(name = "SiteCode", referencedColumnName = "SiteCode")
    @ManyToOne
    private Site siteCode;
    @JoinColumn(name = "AreaCode", referencedColumnName = "AreaCode")
    @ManyToOne
    private Area areaCode;
    @JoinColumn(name = "PreparedBy", referencedColumnName = "UserCode")
    @ManyToOne
    private User preparedBy;
    @JoinColumn(name = "ApprovedBy", referencedColumnName = "UserCode")
    @ManyToOne
    private User approvedBy;
    @Column(name = "ApprovedDate")
    @Temporal(TemporalType.TIMESTAMP)
    private Date approvedDate;
    @Column(name = "Amount")
    private double amount;
    @Column(name = "PaidAmount")
    private double paidAmount;
    @Column(name = "PrintCount")
    private int printCount;
    /**
     * A value of "CR" makes customerCode required in getSaveError.
     */
    @Column(name = "Type", length = 4)
    private String type;
    /**
     * Cascades persist, merge and refresh but not remove; mappedBy means the Withdrawalsummary
     * side owns the join column.
     */
    @OneToMany(cascade = {CascadeType.PERSIST, CascadeType.MERGE, CascadeType.REFRESH}, mappedBy = "counterNo")
    private List<Withdrawalsummary> withdrawalsummaryList;
    @OneToMany(cascade = {CascadeType.PERSIST, CascadeType.MERGE, CascadeType.REFRESH}, mappedBy = "counterNo")
    private List<Payment> paymentList;
    @Column(name = "Status", nullable = false)
    private char status;
    @Column(name = "Remarks")
    private String remarks;
    @Column(name = "TaxAmount")
    private double taxAmount;
    /**
     * wtax1 selects the 1% withholding rate and wtax2 the 2% rate; both write the same taxAmount
     * field.
     */
    @Column(name = "Wtax1", nullable = false)
    private boolean wtax1;
    @Column(name = "Wtax2", nullable = false)
    private boolean wtax2;
    /**
     * When true, amount is treated as including 12% VAT and is divided by 1.12 before the
     * withholding rate is applied.
     */
    @Column(name = "Vatable", nullable = false)
    private boolean vatable;
    @Column(name = "ReferenceCounterNo")
    private String referenceCounterNo;
    @JoinColumn(name = "TermCode", referencedColumnName = "TermCode")
    @ManyToOne
    private Terms termCode;
    /**
     * Joins the Account column to a Brand through its BrandCode column.
     */
    @JoinColumn(name = "Account", referencedColumnName = "BrandCode")
    @ManyToOne
    private Brand account;
    @Column(name = "InputTax")
    private double inputTax;

    /**
     * Needs LoginInfo.setUser to have run; otherwise preparedBy and siteCode stay null because
     * LoginInfo's static fields are unset. The lists start empty, not null, so setPaidAmount and
     * reassignPayments can iterate on a new counter. Status starts as 'N'.
     */
    public Counter() {
        create();
        preparedBy = LoginInfo.getUser();
        counterDate = new Date();
        siteCode = LoginInfo.getSite();
        paymentList = new ArrayList<Payment>();
        withdrawalsummaryList = new ArrayList<Withdrawalsummary>();
        printCount = 0;
        status = 'N';
        vatable = true;
        inputTax = 0;
    }

    public String getCounterNo() {
        return counterNo;
    }

    public void setCounterNo(String counterNo) {
        String oldCounterNo = this.counterNo;
        this.counterNo = counterNo;
        changeSupport.firePropertyChange("counterNo", oldCounterNo, counterNo);
    }

    public String getDocumentNo() {
        return documentNo;
    }

    public void setDocumentNo(String documentNo) {
        String oldDocumentNo = this.documentNo;
        this.documentNo = documentNo;
        changeSupport.firePropertyChange("documentNo", oldDocumentNo, documentNo);
    }

    public Date getCounterDate() {
        return counterDate;
    }

    public void setCounterDate(Date counterDate) {
        Date oldCounterDate = this.counterDate;
        this.counterDate = counterDate;
        changeSupport.firePropertyChange("counterDate", oldCounterDate, counterDate);
    }

    @Override
    public String getCreatedID() {
        return createdID;
    }

    /**
     * The audit setters assign directly and fire no change event, unlike most setters here.
     */
    @Override
    public void setCreatedID(String createdID) {
        this.createdID = createdID;
    }

    @Override
    public Date getCreatedDate() {
        return createdDate;
    }

    @Override
    public void setCreatedDate(Date createdDate) {
        this.createdDate = createdDate;
    }

    @Override
    public String getUpdatedID() {
        return updatedID;
    }

    @Override
    public void setUpdatedID(String updatedID) {
        this.updatedID = updatedID;
    }

    @Override
    public Date getUpdatedDate() {
        return updatedDate;
    }

    @Override
    public void setUpdatedDate(Date updatedDate) {
        this.updatedDate = updatedDate;
    }

    public Customer getCustomerCode() {
        return customerCode;
    }

    public void setCustomerCode(Customer customerCode) {
        Customer oldCustomerCode = this.customerCode;
        this.customerCode = customerCode;
        changeSupport.firePropertyChange("customerCode", oldCustomerCode, customerCode);
    }

    public Supplier getSupplierCode() {
        return supplierCode;
    }

    public void setSupplierCode(Supplier supplierCode) {
        Supplier oldSupplierCode = this.supplierCode;
        this.supplierCode = supplierCode;
        changeSupport.firePropertyChange("supplierCode", oldSupplierCode, supplierCode);
        // The supplier's term goes through setTermCode so its event fires; a null supplier leaves
        // termCode as it was.
        if (supplierCode != null) {
            setTermCode(supplierCode.getTermCode());
        }
    }

    public Site getSiteCode() {
        return siteCode;
    }

    public void setSiteCode(Site siteCode) {
        Site oldSiteCode = this.siteCode;
        this.siteCode = siteCode;
        changeSupport.firePropertyChange("siteCode", oldSiteCode, siteCode);
    }

    public Area getAreaCode() {
        return areaCode;
    }

    public void setAreaCode(Area areaCode) {
        Area oldAreaCode = this.areaCode;
        this.areaCode = areaCode;
        changeSupport.firePropertyChange("areaCode", oldAreaCode, areaCode);
    }

    public int getPrintCount() {
        return printCount;
    }

    public void setPrintCount(int printCount) {
        int oldPrintCount = this.printCount;
        this.printCount = printCount;
        changeSupport.firePropertyChange("printCount", oldPrintCount, printCount);
    }

    public User getPreparedBy() {
        return preparedBy;
    }

    public void setPreparedBy(User preparedBy) {
        this.preparedBy = preparedBy;
    }

    public double getAmount() {
        return amount;
    }

    public void setAmount(double amount) {
        double oldAmount = this.amount;
        this.amount = amount;
        changeSupport.firePropertyChange("amount", oldAmount, amount);
        // Only the flags that are on trigger a recompute. When both are on, recomputeTaxAmount2
        // runs last, so taxAmount ends at the 2% figure: amount 1120, vatable, gives 10 and then
        // 20.
        if (wtax1) {
            recomputeTaxAmount1();
        }
        if (wtax2) {
            recomputeTaxAmount2();
        }
        if (inputTax > 0) {
            getInputTax();
        }
    }

    public double getPaidAmount() {
        return paidAmount;
    }

    // The paid amount is always recomputed from the payment list; the argument is only logged.
    public void setPaidAmount(double paidAmount) {
        double oldPaidAmount = this.paidAmount;
        double totalPaid = 0;
        java.lang.System.out.println(paymentList.size() + ",," + paidAmount);
        for (Payment payment : paymentList) {
            totalPaid += payment.getPaidAmount();
        }
        // Example: payments of 100 and 250 give paidAmount 350 whatever value was passed in.
        this.paidAmount = totalPaid;
        changeSupport.firePropertyChange("paidAmount", oldPaidAmount, this.paidAmount);
        // Redistribution follows every recomputation, so the withdrawals' paid amounts track the
        // payment list.
        reassignPayments();
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        String oldType = this.type;
        this.type = type;
        changeSupport.firePropertyChange("type", oldType, type);
    }

    public char getStatus() {
        return status;
    }

    public void setStatus(char status) {
        char oldStatus = this.status;
        this.status = status;
        changeSupport.firePropertyChange("status", oldStatus, status);
    }

    public List<Withdrawalsummary> getWithdrawalsummaryList() {
        return withdrawalsummaryList;
    }

    public List<Payment> getPaymentList() {
        return paymentList;
    }

    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String remarks) {
        String oldRemarks = this.remarks;
        this.remarks = remarks;
        changeSupport.firePropertyChange("remarks", oldRemarks, remarks);
    }

    @Override
    public int hashCode() {
        // Counters whose counterNo is still null all hash to 0 and, in equals, count as equal to
        // each other.
        int hash = 0;
        hash += (counterNo != null ? counterNo.hashCode() : 0);
        return hash;
    }

    @Override
    public boolean equals(Object object) {
        if (!(object instanceof Counter)) {
            return false;
        }
        Counter other = (Counter) object;
        if ((this.counterNo == null && other.counterNo != null) || (this.counterNo != null && !this.counterNo.equals(other.counterNo))) {
            return false;
        }
        return true;
    }

    @Override
    public String toString() {
        // Returns null for a counter not yet given a number.
        return counterNo;
    }

    @Override
    public Object getPrimarykey() {
        return counterNo;
    }

    @Override
    public String getSaveError() {
        // Checks run in order and only the first missing value is reported. Customer is required
        // only for type "CR", and a missing areaCode is reported under the label "Company".
        if (customerCode == null && "CR".equals(type)) {
            return msgValueRequired("Customer");
        }else if (areaCode == null) {
            return msgValueRequired("Company");
        } else if (remarks == null || remarks.isEmpty()) {
            return msgValueRequired("Remarks");
        } else {
            return msgNoError();
        }
    }

    public void recomputePayments() {
        // The 0 has no effect because setPaidAmount sums the payment list itself; this only
        // triggers the recount and redistribution.
        setPaidAmount(0);
    }

    // Spreads the total of payments and discounts over the withdrawals in order.
    public void reassignPayments() {
        // Read before the loop from the fields.
        Double oldBalance = getBalance();
        double balance = 0;
        double remaining = 0;
        // remaining starts as the sum of all payments, and each summary's discount is added just
        // before that summary's withdrawals are filled.
        for (int i = 0; i < paymentList.size(); i++) {
            remaining += paymentList.get(i).getPaidAmount();
        }
        for (Withdrawalsummary withdrawalsummary : withdrawalsummaryList) {
            remaining += withdrawalsummary.getDiscount();
            // Each withdrawal is reset to 0 and then paid in full while remaining covers its
            // amount; otherwise it gets whatever is left, possibly 0, and remaining drops to 0.
            // Example: payments 300, no discount, withdrawals of 200 and 250: the first gets 200
            // and leaves 100, the second gets 100, and any later withdrawal gets 0 unless a
            // discount adds more.
            for (int i = 0; i < withdrawalsummary.getWithdrawalList().size(); i++) {
                withdrawalsummary.getWithdrawalList().get(i).setPaidAmount(0);
                if (remaining >= withdrawalsummary.getWithdrawalList().get(i).getAmount() && remaining > 0) {
                    withdrawalsummary.getWithdrawalList().get(i).setPaidAmount(withdrawalsummary.getWithdrawalList().get(i).getAmount());
                    remaining -= withdrawalsummary.getWithdrawalList().get(i).getAmount();
                } else {
                    withdrawalsummary.getWithdrawalList().get(i).setPaidAmount(remaining);
                    remaining = 0;
                }
                // balance is summed across all summaries, so each event carries the running total
                // so far, not this summary's balance alone.
                balance += withdrawalsummary.getWithdrawalList().get(i).getBalance();
            }
            // Fires once per summary, each time with the same oldBalance.
            changeSupport.firePropertyChange("balance", oldBalance, balance);
        }
    }

    public double getBalance() {
        // Ignores tax: amount 1120 with 350 paid gives 770.
        return amount - paidAmount;
    }

    public double getTaxAmount() {
        return taxAmount;
    }

    public void setTaxAmount(double taxAmount) {
        double oldTaxAmount = this.taxAmount;
        this.taxAmount = taxAmount;
        changeSupport.firePropertyChange("taxAmount", oldTaxAmount, taxAmount);
        // No field holds the total, so no previous value is available and null is passed as the
        // old one.
        changeSupport.firePropertyChange("totalAmount", null, getTotalAmount());
    }

    public double getTotalAmount() {
        // Example: amount 1120, taxAmount 10, inputTax 0 gives 1110.
        return amount - taxAmount - inputTax;
    }

    public boolean isWtax1() {
        return wtax1;
    }

    public void setWtax1(boolean wtax1) {
        boolean oldWtax1 = this.wtax1;
        this.wtax1 = wtax1;
        changeSupport.firePropertyChange("wtax1", oldWtax1, wtax1);
        // Recomputing through flag 1 runs even when the flag is turned off, and then sets
        // taxAmount to 0, which also clears a 2% tax set through wtax2.
        recomputeTaxAmount1();
    }

    public boolean isWtax2() {
        return wtax2;
    }

    public void setWtax2(boolean wtax2) {
        boolean oldWtax2 = this.wtax2;
        this.wtax2 = wtax2;
        changeSupport.firePropertyChange("wtax2", oldWtax2, wtax2);
        recomputeTaxAmount2();
    }

    /**
     * Vatable amounts are divided by 1.12 first: 1120 becomes 1000 and the tax is 10. Non-vatable
     * 1120 gives 11.2.
     */
    public void recomputeTaxAmount1() {
        if (wtax1) {
            if (vatable) {
                setTaxAmount(amount / 1.12 * 0.01);
            } else {
                setTaxAmount(amount * 0.01);
            }
        } else {
            setTaxAmount(0);
        }

    }

    /**
     * Same as the 1% case at 2%: vatable 1120 gives 20, non-vatable gives 22.4.
     */
    public void recomputeTaxAmount2() {
        if (wtax2) {
            if (vatable) {
                setTaxAmount(amount / 1.12 * 0.02);
            } else {
                setTaxAmount(amount * 0.02);
            }
        } else {
            setTaxAmount(0);
        }
    }

    public boolean isVatable() {
        return vatable;
    }

    public void setVatable(boolean vatable) {
        boolean oldVatable = this.vatable;
        this.vatable = vatable;
        changeSupport.firePropertyChange("vatable", oldVatable, vatable);
        // wtax1 is checked first, so with both flags set this applies the 1% rate. With neither
        // flag set the tax is cleared.
        if (wtax1) {
            recomputeTaxAmount1();
        } else if (wtax2) {
            recomputeTaxAmount2();
        } else {
            setTaxAmount(0);
        }
    }

    public String getReferenceCounterNo() {
        return referenceCounterNo;
    }

    public void setReferenceCounterNo(String referenceCounterNo) {
        String oldReferenceCounterNo = this.referenceCounterNo;
        this.referenceCounterNo = referenceCounterNo;
        changeSupport.firePropertyChange("referenceCounterNo", oldReferenceCounterNo, referenceCounterNo);
    }

    public Terms getTermCode() {
        return termCode;
    }

    /**
     * Also called from setSupplierCode, which copies the supplier's term.
     */
    public void setTermCode(Terms termCode) {
        Terms oldTermCode = this.termCode;
        this.termCode = termCode;
        changeSupport.firePropertyChange("termCode", oldTermCode, termCode);
    }

    public Brand getAccount() {
        return account;
    }

    public void setAccount(Brand account) {
        Brand oldAccount = this.account;
        this.account = account;
        changeSupport.firePropertyChange("account", oldAccount, account);
    }

    public User getApprovedBy() {
        return approvedBy;
    }

    public void setApprovedBy(User approvedBy) {
        User oldApprovedBy = this.approvedBy;
        this.approvedBy = approvedBy;
        changeSupport.firePropertyChange("approvedBy", oldApprovedBy, approvedBy);
    }

    public Date getApprovedDate() {
        return approvedDate;
    }

    public void setApprovedDate(Date approvedDate) {
        Date oldApprovedDate = this.approvedDate;
        this.approvedDate = approvedDate;
        changeSupport.firePropertyChange("approvedDate", oldApprovedDate, approvedDate);
    }

    public double getInputTax() {
        return inputTax;
    }

    /**
     * getTotalAmount subtracts inputTax from amount together with taxAmount.
     */
    public void setInputTax(double inputTax) {
        double oldInputTax = this.inputTax;
        this.inputTax = inputTax;
        changeSupport.firePropertyChange("inputTax", oldInputTax, inputTax);
    }

}
