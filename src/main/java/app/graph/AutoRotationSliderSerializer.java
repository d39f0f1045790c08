/*
 * Reads and writes two edge-label parameter kinds as GraphML elements in the yWorks graphml
 * namespace. readElement turns an AutoRotationSliderEdgeLabelModel element into a
 * SliderModelParameter and an AutoRotationSliderEdgeLabelModelParameter element into a
 * SegmentRatioParameter, adding the result to the parse context. writeElement does the reverse for
 * those two item types and marks the context handled. Both directions share the tag constants and
 * attribute names, so a rename on one side must be made on the other for files to round-trip.
 */
package app.graph;

import L.n.L.H.WriteElement;
import L.n.L.W.ParseElement;
import app.graphml.io.input.DeserializationCallback;
import app.graphml.io.input.ParseException;
import app.graphml.io.output.GraphmlException;
import app.graphml.io.output.SerializationCallback;
import app.io.graphml.output.XmlWriter;

import org.w3c.dom.NamedNodeMap;

public final class AutoRotationSliderSerializer implements SerializationCallback, DeserializationCallback {

  /**
   * Only element nodes in the yWorks namespace whose local name matches one of the two tags
   * produce a result; any other node leaves the context untouched. Each attribute falls back to
   * its default both when it is absent and when it fails to parse, so a malformed value never
   * throws from here.
   */
  public void readElement(ParseElement context) throws ParseException {
    org.w3c.dom.Node node = context.getNode();
    NamedNodeMap namedNodeMap;
    org.w3c.dom.Node attribute;
    if (node.getNodeType() == org.w3c.dom.Node.ELEMENT_NODE
        && "http://www.yworks.com/xml/graphml".equals(node.getNamespaceURI())) {
      String localName = node.getLocalName();
      if (MODEL_TAG.equals(localName)) {
        namedNodeMap = node.getAttributes();
        // Example: anchorRatioX="abc" throws NumberFormatException, which is caught, and the value
        // becomes 0.5, the same as when the attribute is missing.
        attribute = namedNodeMap.getNamedItem("anchorRatioX");
        double anchorRatioX;
        if (attribute != null) {
          String nodeValue = attribute.getNodeValue();
          try {
            anchorRatioX = Double.parseDouble(nodeValue);
          } catch (NumberFormatException nfe) {
            anchorRatioX = 0.5d;
          }
        } else {
          anchorRatioX = 0.5d;
        }
        attribute = namedNodeMap.getNamedItem("anchorRatioY");
        double anchorRatioY;
        if (attribute != null) {
          String nodeValue = attribute.getNodeValue();
          try {
            anchorRatioY = Double.parseDouble(nodeValue);
          } catch (NumberFormatException nfe) {
            anchorRatioY = 0.5d;
          }
        } else {
          anchorRatioY = 0.5d;
        }
        attribute = namedNodeMap.getNamedItem("angle");
        double angle;
        if (attribute != null) {
          String nodeValue = attribute.getNodeValue();
          try {
            angle = Double.parseDouble(nodeValue);
          } catch (NumberFormatException nfe) {
            angle = 0.0d;
          }
        } else {
          angle = 0.0d;
        }
        // Density defaults to 1.0, unlike the other model values, which default to 0.5 or 0.0.
        attribute = namedNodeMap.getNamedItem("density");
        double density;
        if (attribute != null) {
          String nodeValue = attribute.getNodeValue();
          try {
            density = Double.parseDouble(nodeValue);
          } catch (NumberFormatException nfe) {
            density = 1.0d;
          }
        } else {
          density = 1.0d;
        }
        attribute = namedNodeMap.getNamedItem("distance");
        double distance;
        if (attribute != null) {
          String nodeValue = attribute.getNodeValue();
          try {
            distance = Double.parseDouble(nodeValue);
          } catch (NumberFormatException nfe) {
            distance = 0.0d;
          }
        } else {
          distance = 0.0d;
        }
        // The parameter is built only after all five values are settled, so each setter receives
        // either a parsed value or its default.
        SliderModelParameter parameter = new SliderModelParameter();
        parameter.setAnchorRatioX(anchorRatioX);
        parameter.setAnchorRatioY(anchorRatioY);
        parameter.setAngle(angle);
        parameter.setDensity(density);
        parameter.setDistance(distance);
        context.addResult(parameter);
      }
      else if (PARAMETER_TAG.equals(localName)) {
        namedNodeMap = node.getAttributes();
        attribute = namedNodeMap.getNamedItem("ratio");
        double ratio;
        if (attribute != null) {
          String nodeValue = attribute.getNodeValue();
          try {
            ratio = Double.parseDouble(nodeValue);
          } catch (NumberFormatException nfe) {
            ratio = 0.5d;
          }
        } else {
          ratio = 0.5d;
        }
        // Segment is parsed as an integer, so a value such as "2.0" fails Integer.parseInt and
        // falls back to -1, the same as a missing attribute.
        attribute = namedNodeMap.getNamedItem("segment");
        int segment;
        if (attribute != null) {
          String nodeValue = attribute.getNodeValue();
          try {
            segment = Integer.parseInt(nodeValue);
          } catch (NumberFormatException nfe) {
            segment = -1;
          }
        } else {
          segment = -1;
        }
        context.addResult(new SegmentRatioParameter(ratio, segment));
      }
    }
  }

  /**
   * Items of any other type are left with handled unset. The attributes are written under the same
   * names readElement looks for.
   */
  public void writeElement(WriteElement context) throws GraphmlException {
    Object lookup = context.getItem();
    if (lookup instanceof SliderModelParameter) {
      SliderModelParameter parameter = (SliderModelParameter) lookup;
      XmlWriter writer = context.getWriter();
      // Every startElement is closed by endElement before setHandled, keeping the written XML
      // balanced.
      writer.startElement(MODEL_TAG, "http://www.yworks.com/xml/graphml");
      writer.writeAttribute("anchorRatioX", parameter.getAnchorRatioX());
      writer.writeAttribute("anchorRatioY", parameter.getAnchorRatioY());
      writer.writeAttribute("angle", parameter.getAngle());
      writer.writeAttribute("density", parameter.getDensity());
      writer.writeAttribute("distance", parameter.getDistance());
      writer.endElement();
      context.setHandled(true);
    } else if (lookup instanceof SegmentRatioParameter) {
      SegmentRatioParameter parameter = (SegmentRatioParameter) lookup;
      XmlWriter writer = context.getWriter();
      writer.startElement(PARAMETER_TAG, "http://www.yworks.com/xml/graphml");
      writer.writeAttribute("ratio", parameter.getRatio());
      writer.writeAttribute("segment", parameter.getSegment());
      writer.endElement();
      context.setHandled(true);
    }
  }

  /**
   * These local names serve both for matching on read and as element names on write.
   */
  private static final String MODEL_TAG =
    "AutoRotationSliderEdgeLabelModel";
  private static final String PARAMETER_TAG =
    "AutoRotationSliderEdgeLabelModelParameter";
}
