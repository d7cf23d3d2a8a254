/*
 * Tests Counter's tax and total arithmetic along with its change events. It also tests how
 * recomputePayments spreads payments and discounts over withdrawals, the order of the save-check
 * messages, and a save and reload through JPA. The last test checks what a new Counter copies from
 * the user logged in through LoginInfo.
 */
package entity;

import common.LoginInfo;

import java.beans.PropertyChangeListener;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.persistence.EntityManager;
import javax.persistence.EntityManagerFactory;
import javax.persistence.Persistence;

import org.junit.Test;

import static org.junit.Assert.*;

public class CounterTest {

    @Test
    public void withholdingTaxFollowsFlagsAndVatAndIsHeard() {
        // With the default vatable flag, 1120 and the first withholding flag give tax 10 and a
        // total of 1120 - 10 = 1110. An input tax of 5 then lowers the total to 1105.
        Counter counter = new Counter();
        List<String> heard = new ArrayList<String>();
        // Records each fired property name, so the test sees taxAmount and totalAmount events
        // without depending on their order or count.
        PropertyChangeListener listener = event -> heard.add(event.getPropertyName());
        counter.addPropertyChangeListener(listener);
        counter.setAmount(1120);
        counter.setWtax1(true);
        assertEquals(10, counter.getTaxAmount(), 1e-9);
        assertEquals(1110, counter.getTotalAmount(), 1e-9);
        counter.setInputTax(5);
        assertEquals(1105, counter.getTotalAmount(), 1e-9);
        // With both flags set, the tax doubles to 20 on the same amount.
        counter.setWtax2(true);
        assertEquals(20, counter.getTaxAmount(), 1e-9);
        counter.setVatable(false);
        assertEquals(11.2, counter.getTaxAmount(), 1e-9);
        counter.setWtax1(false);
        assertEquals(0, counter.getTaxAmount(), 1e-9);
        counter.setAmount(1120);
        assertEquals(22.4, counter.getTaxAmount(), 1e-9);
        assertTrue(heard.contains("taxAmount") && heard.contains("totalAmount"));

        // After removal, a change must reach the old listener no more.
        counter.removePropertyChangeListener(listener);
        heard.clear();
        counter.setAmount(0);
        assertTrue(heard.isEmpty());
    }

    @Test
    public void paymentsAndDiscountArePaidIntoWithdrawalsInOrder() {
        // Payments of 100 + 250 = 350 are paid, leaving a balance of 500 - 350 = 150. Adding the
        // discount of 50 gives 400 to spread in list order: it fills the 300 withdrawal and leaves
        // 100 on the 200 one, whose balance is then 100.
        Counter counter = new Counter();
        counter.setAmount(500);
        Withdrawalsummary summary = new Withdrawalsummary(counter, 50);
        Withdrawal first = new Withdrawal(summary, 300);
        Withdrawal second = new Withdrawal(summary, 200);
        // Both sides are filled by hand: the constructors set each child's parent, while these
        // lists hold what recomputePayments reads.
        summary.getWithdrawalList().addAll(List.of(first, second));
        counter.getWithdrawalsummaryList().add(summary);
        counter.getPaymentList().addAll(List.of(new Payment(counter, 100), new Payment(counter, 250)));

        counter.recomputePayments();

        assertEquals(350, counter.getPaidAmount(), 0);
        assertEquals(150, counter.getBalance(), 0);
        assertEquals(300, first.getPaidAmount(), 0);
        assertEquals(100, second.getPaidAmount(), 0);
        assertEquals(100, second.getBalance(), 0);
    }

    @Test
    public void saveCheckNamesTheFirstMissingValue() {
        // A new counter fails first on Company. Type CR puts the Customer check ahead of it, and
        // CS drops that check again. Setting the area clears the Company message, and an empty
        // remarks string still counts as missing. Once remarks are given, getSaveError returns
        // null, the BaseEntity no-error value.
        Counter counter = new Counter();
        assertEquals("Company is required.", counter.getSaveError());
        counter.setType("CR");
        assertEquals("Customer is required.", counter.getSaveError());
        counter.setType("CS");
        assertEquals("Company is required.", counter.getSaveError());
        counter.setAreaCode(new Area("A1"));
        counter.setRemarks("");
        assertEquals("Remarks is required.", counter.getSaveError());
        counter.setRemarks("For March");
        assertNull(counter.getSaveError());
    }

    @Test
    public void counterIsStoredAndLoadedWithItsParts() {
        EntityManagerFactory emf = Persistence.createEntityManagerFactory("ERP");
        EntityManager em = emf.createEntityManager();
        Site site = new Site("S1", 'A');
        User user = new User("U1", "G1", site);
        Terms terms = new Terms("30D");
        Supplier supplier = new Supplier("SUP", terms);
        em.getTransaction().begin();
        for (Object o : new Object[]{site, user, terms, supplier, new Area("A1"), new Brand("B1")}) {
            em.persist(o);
        }
        // Logs in inside the open transaction, so the new Counter below can take its preparer,
        // site and creator code from LoginInfo.
        LoginInfo.setUser(user, em);
        Counter counter = new Counter();
        assertSame(user, counter.getPreparedBy());
        assertSame(site, counter.getSiteCode());
        assertEquals("U1", counter.getCreatedID());
        // The counter date is expected to be now, checked within a minute to allow for slow runs.
        // Status defaults to 'N' and vatable to true.
        assertTrue(new Date().getTime() - counter.getCounterDate().getTime() < 60000);
        assertEquals('N', counter.getStatus());
        assertTrue(counter.isVatable());
        counter.setCounterNo("C1");
        // Setting the supplier also sets the counter's terms to that supplier's Terms.
        counter.setSupplierCode(supplier);
        assertSame(terms, counter.getTermCode());
        counter.setAreaCode(em.find(Area.class, "A1"));
        counter.setAccount(em.find(Brand.class, "B1"));
        counter.setAmount(500);
        counter.getPaymentList().add(new Payment(counter, 400));
        Withdrawalsummary summary = new Withdrawalsummary(counter, 0);
        summary.getWithdrawalList().addAll(List.of(new Withdrawal(summary, 300), new Withdrawal(summary, 200)));
        counter.getWithdrawalsummaryList().add(summary);
        // A single persist call on the counter; its payment, summary and withdrawals are expected
        // to be stored along with it.
        em.persist(counter);
        em.getTransaction().commit();
        em.close();

        // A second EntityManager starts with an empty persistence context, so what follows is read
        // back from the database. The assertSame checks hold because one context returns one
        // instance per key.
        EntityManager other = emf.createEntityManager();
        Counter loaded = other.find(Counter.class, "C1");
        assertEquals("U1", loaded.getPreparedBy().getUserCode());
        assertEquals("U1", loaded.getCreatedID());
        assertSame(loaded.getPreparedBy().getSiteCode(), loaded.getSiteCode());
        assertSame(other.find(Supplier.class, "SUP"), loaded.getSupplierCode());
        assertSame(other.find(Terms.class, "30D"), loaded.getTermCode());
        assertSame(other.find(Area.class, "A1"), loaded.getAreaCode());
        assertSame(other.find(Brand.class, "B1"), loaded.getAccount());
        assertEquals(1, loaded.getPaymentList().size());
        // Recomputing on the loaded counter: 400 paid with no discount fills the 300 withdrawal
        // and leaves 100 for the second.
        loaded.recomputePayments();
        assertEquals(400, loaded.getPaidAmount(), 0);
        List<Withdrawal> withdrawals = loaded.getWithdrawalsummaryList().get(0).getWithdrawalList();
        assertEquals(300, withdrawals.get(0).getPaidAmount(), 0);
        assertEquals(100, withdrawals.get(1).getPaidAmount(), 0);
        emf.close();
    }

}
