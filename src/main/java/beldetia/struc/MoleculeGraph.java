/*
 * Owns the Document whose set colours painters read for this graph.
 */
package beldetia.struc;

public class MoleculeGraph {
    private Document document = new Document();

    public Document getDocument() {
        return document;
    }
}
