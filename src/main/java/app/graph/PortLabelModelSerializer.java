/*
 * Reads and writes port label models and their parameters as graphml elements. Reading turns a
 * model element into a PortLabelModel and a parameter element into a PortLabelParameter. The
 * parameter's id attribute is resolved to a node port through parse-context services. Writing does
 * the reverse and marks the element handled. Positions go out as direction names and are read back
 * either as names or as plain numbers.
 */
package app.graph;

import L.n.L.H.WriteElement;
import L.n.L.W.ParseContext;
import L.n.L.W.ParseElement;
import app.graphml.io.Marker;
import app.graphml.io.input.DeserializationCallback;
import app.graphml.io.input.ParseException;
import app.graphml.io.output.GraphmlException;
import app.graphml.io.output.SerializationCallback;
import app.graphml.io.output.WriteContext;
import app.io.graphml.output.XmlWriter;

import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;

public final class PortLabelModelSerializer implements SerializationCallback, DeserializationCallback {
   private static final String MODEL_ELEMENT = "PortLabelModel";
   private static final String PARAMETER_ELEMENT = "PortLabelModelParameter";

   public void readElement(ParseElement e) throws ParseException {
      Node n = e.getNode();
      // Only element nodes in the graphml namespace used by the writer are handled; anything else
      // adds no result.
      if (n.getNodeType() == Node.ELEMENT_NODE
          && "http://www.yworks.com/xml/graphml".equals(n.getNamespaceURI())) {
         String localName = n.getLocalName();
         if ("PortLabelModel".equals(localName)) {
            // When the attributes are absent, the offset defaults to 0 and local candidates
            // default to enabled.
            double offset = 0;
            boolean localCandidatesEnabled = true;
            NamedNodeMap attributes = n.getAttributes();
            Node offsetNode = attributes.getNamedItem("offset");
            if (offsetNode != null) {
               // A value that isn't a number makes Double.parseDouble throw NumberFormatException,
               // which is not a ParseException.
               offset = Double.parseDouble(offsetNode.getNodeValue());
            }

            Node lce = attributes.getNamedItem("localCandidatesEnabled");
            if (lce != null) {
               // Any value other than "true", in any case, gives false.
               localCandidatesEnabled = Boolean.valueOf(lce.getNodeValue());
            }

            e.addResult(new PortLabelModel(offset, localCandidatesEnabled));
         } else if ("PortLabelModelParameter".equals(localName)) {
            NamedNodeMap attributes = n.getAttributes();
            Node anchorNode = attributes.getNamedItem("id");
            // anchor stays null when the id is missing or doesn't resolve to a NodePort, or when
            // that port has no owner.
            Object anchor = null;
            if (anchorNode != null) {
               // resolve the port referenced by the id attribute
               ParseContext context = e.getContext();
               // The ParseProperties and ElementIdParser classes are loaded on first use and
               // cached in static fields of PortLabelModel.
               L.n.L.W.ParseProperties p = (L.n.L.W.ParseProperties)context.getInstance(PortLabelModel.parsePropertiesClass != null ? PortLabelModel.parsePropertiesClass : (PortLabelModel.parsePropertiesClass = PortLabelModel.loadClass("L.n.L.W.ParseProperties")));
               // The id is parsed together with the node-id creation property, so it resolves
               // within the current node.
               Marker anchorMarker = ((L.n.L.W.ElementIdParser)context.getInstance(PortLabelModel.nodeIdParserClass != null ? PortLabelModel.nodeIdParserClass : (PortLabelModel.nodeIdParserClass = PortLabelModel.loadClass("L.n.L.W.ElementIdParser")))).parse(context, (String)p.get("y.io.graphml.input.CreationPropertyKeys.NODE_ID"), anchorNode.getNodeValue());
               if (anchorMarker instanceof NodePort) {
                  NodePort anchorPort = (NodePort)anchorMarker;
                  Item item = anchorPort.getOwner();
                  if (item != null) {
                     anchor = item.createObject(anchorPort);
                  }
               }
            }

            // A missing position defaults to 0, which is north.
            byte position = 0;
            Node positionNode = attributes.getNamedItem("position");
            if (positionNode != null) {
               position = this.parsePosition(positionNode.getNodeValue());
            }

            e.addResult(new PortLabelParameter(anchor, position));
         }
      }
   }

   public void writeElement(WriteElement e) throws GraphmlException {
      Object obj = e.getItem();
      // Objects that are neither a model nor a label parameter are left unhandled.
      if (obj instanceof PortLabelModel) {
         PortLabelModel model = (PortLabelModel)obj;
         XmlWriter xmlWriter = e.getWriter();
         xmlWriter.startElement("PortLabelModel", "http://www.yworks.com/xml/graphml");
         xmlWriter.writeAttribute("offset", model.getOffset());
         xmlWriter.writeAttribute("localCandidatesEnabled", model.isLocalCandidatesEnabled());
         xmlWriter.endElement();
         e.setHandled(true);
      } else if (PortLabelModel.isLabelParameter(obj)) {
         PortLabelParameter p = PortLabelModel.toLabelParameter(obj);
         XmlWriter xmlWriter = e.getWriter();
         xmlWriter.startElement("PortLabelModelParameter", "http://www.yworks.com/xml/graphml");
         // The id is written before the position attribute.
         this.writeParameter(p, xmlWriter, e.getContext());
         xmlWriter.writeAttribute("position", this.formatPosition(p.position));
         xmlWriter.endElement();
         e.setHandled(true);
      }

   }

   /**
    * An id is written only when the current node realizer is an Item and a matching port is found;
    * otherwise the parameter element has no id.
    */
   private void writeParameter(PortLabelParameter param, XmlWriter writer, WriteContext context) {
      Object nodeObj = context.getProperty("y.io.graphml.output.SerializationProperties.CURRENT_NODE_REALIZER");
      if (nodeObj instanceof Item) {
         app.reflect.Node ownerNode = (app.reflect.Node)context.getCurrentNode();
         NodePort anchor = PortLabelModel.findPort((Item)nodeObj, param);
         if (anchor != null) {
            L.n.L.H.ElementIdWriter idWriter = (L.n.L.H.ElementIdWriter)context.getInstance(PortLabelModel.nodeIdWriterClass != null ? PortLabelModel.nodeIdWriterClass : (PortLabelModel.nodeIdWriterClass = PortLabelModel.loadClass("L.n.L.H.ElementIdWriter")));
            writer.writeAttribute("id", idWriter.writeId(anchor, ownerNode, context));
         }
      }

   }

   /**
    * Names are matched case-insensitively; any other text is parsed as a byte. For example, "East"
    * gives 2, "7" gives 7, and both "up" and "300", which is outside the byte range, give 0.
    */
   private byte parsePosition(String value) {
      String p = value.toLowerCase();
      if ("north".equals(p)) {
         return 0;
      } else if ("south".equals(p)) {
         return 1;
      } else if ("east".equals(p)) {
         return 2;
      } else if ("west".equals(p)) {
         return 3;
      } else if ("center".equals(p)) {
         return 4;
      } else {
         try {
            return Byte.parseByte(value);
         } catch (NumberFormatException e) {
            return 0;
         }
      }
   }

   /**
    * The reverse of parsePosition: 0 to 4 become names, and any other value is written as a
    * decimal, so 7 is written as "7" and read back as 7.
    */
   private String formatPosition(byte value) {
      switch(value) {
      case 0:
         return "north";
      case 1:
         return "south";
      case 2:
         return "east";
      case 3:
         return "west";
      case 4:
         return "center";
      default:
         return Byte.toString(value);
      }
   }
}
